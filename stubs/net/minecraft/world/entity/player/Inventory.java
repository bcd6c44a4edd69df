// Compile-time stand-in for Minecraft's class; the game supplies the real one.
package net.minecraft.world.entity.player;

public class Inventory {
}
