// Compile-time stand-in for Minecraft's class; the game supplies the real one.
package net.minecraft.world.item.crafting;

public interface RecipeInput {
}
