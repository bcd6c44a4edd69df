// Compile-time stand-in for Minecraft's class; the game supplies the real one.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;

public abstract class ResultContainer {
    public abstract void setItem(int slot, ItemStack stack);

    public abstract void setRecipeUsed(RecipeHolder<?> recipe);
}
