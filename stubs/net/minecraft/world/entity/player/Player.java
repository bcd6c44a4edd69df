// Compile-time stand-in for Minecraft's class; the game supplies the real one.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public abstract class Player {
    public abstract Level level();

    public abstract BlockPos blockPosition();
}
