// Stands in for NeoForge's mod loading: constructs the mod's entry point with a new event bus.
package net.neoforged.fml;

import net.neoforged.bus.api.BusBuilder;

import none.alchemy.clientsidecrafting.neoforge.ClientsideCraftingNeoForge;

public final class LoadMod {
    public static void main(String[] args) {
        new ClientsideCraftingNeoForge(BusBuilder.builder().build());
    }
}
