// Compile-time stand-in for Minecraft's class; the game supplies the real one.
package net.minecraft.world.item.crafting;

import java.util.Optional;

import net.minecraft.world.level.Level;

public abstract class RecipeManager {
    public abstract <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(
        RecipeType<T> type,
        I input,
        Level level,
        RecipeHolder<T> lastRecipe
    );
}
