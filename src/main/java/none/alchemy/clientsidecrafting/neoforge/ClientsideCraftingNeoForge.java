/*
 * NeoForge constructs this class with the mod event bus when it loads the mod; the constructor
 * only runs the shared initialisation.
 */
package none.alchemy.clientsidecrafting.neoforge;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

import none.alchemy.clientsidecrafting.ClientsideCrafting;

@Mod(ClientsideCrafting.MOD_ID)
public class ClientsideCraftingNeoForge {
    public ClientsideCraftingNeoForge(IEventBus eventBus) {
        ClientsideCrafting.init();
    }
}
