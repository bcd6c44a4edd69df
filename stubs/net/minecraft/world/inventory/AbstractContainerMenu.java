// Compile-time stand-in for Minecraft's class; the game supplies the real one.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public abstract void setRemoteSlot(int slot, ItemStack stack);
}
