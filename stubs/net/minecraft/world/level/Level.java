// Compile-time stand-in for Minecraft's class; the game supplies the real one.
package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.crafting.RecipeManager;

public abstract class Level {
    public abstract boolean isClientSide();

    public abstract long getGameTime();

    public abstract RecipeManager getRecipeManager();

    public abstract RegistryAccess registryAccess();

    public abstract FeatureFlagSet enabledFeatures();

    public abstract GameRules getGameRules();
}
