// Compile-time stand-in for Minecraft's class; the game supplies the real one.
package net.minecraft.core;

public class BlockPos {
}
