// Compile-time stand-in for Minecraft's class; the game supplies the real one.
package net.minecraft.world.item;

import net.minecraft.world.flag.FeatureFlagSet;

public abstract class ItemStack {
    public static final ItemStack EMPTY = null;

    public abstract ItemStack copy();

    public abstract boolean isItemEnabled(FeatureFlagSet enabledFeatures);

    public static boolean isSameItemSameComponents(ItemStack stack, ItemStack other) {
        return false;
    }
}
