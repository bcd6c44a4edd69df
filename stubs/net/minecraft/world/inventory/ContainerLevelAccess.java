// Compile-time stand-in for Minecraft's class; the game supplies the real one.
package net.minecraft.world.inventory;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface ContainerLevelAccess {
    ContainerLevelAccess NULL = null;

    static ContainerLevelAccess create(Level level, BlockPos pos) {
        return null;
    }
}
