// Compile-time stand-in for Minecraft's class; the game supplies the real one.
package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;

public interface CraftingContainer {
    List<ItemStack> getItems();

    CraftingInput asCraftInput();
}
