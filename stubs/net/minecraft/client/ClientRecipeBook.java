// Compile-time stand-in for Minecraft's class; the game supplies the real one.
package net.minecraft.client;

import net.minecraft.world.item.crafting.RecipeHolder;

public abstract class ClientRecipeBook {
    public abstract boolean contains(RecipeHolder<?> recipe);
}
