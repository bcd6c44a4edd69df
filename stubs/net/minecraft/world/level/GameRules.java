// Compile-time stand-in for Minecraft's class; the game supplies the real one.
package net.minecraft.world.level;

public abstract class GameRules {
    public static final Key<BooleanValue> RULE_LIMITED_CRAFTING = null;

    public abstract boolean getBoolean(Key<BooleanValue> key);

    public static final class Key<T> {
    }

    public static class BooleanValue {
    }
}
