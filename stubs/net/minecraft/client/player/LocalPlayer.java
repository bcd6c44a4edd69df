// Compile-time stand-in for Minecraft's class; the game supplies the real one.
package net.minecraft.client.player;

import net.minecraft.client.ClientRecipeBook;
import net.minecraft.world.entity.player.Player;

public abstract class LocalPlayer extends Player {
    public abstract ClientRecipeBook getRecipeBook();
}
