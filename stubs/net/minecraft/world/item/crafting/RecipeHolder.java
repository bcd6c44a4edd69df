// Compile-time stand-in for Minecraft's class; the game supplies the real one.
package net.minecraft.world.item.crafting;

public record RecipeHolder<T extends Recipe<?>>(T value) {
}
