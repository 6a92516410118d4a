// Minecraft stand-in; sounds go by name.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final String CROSSBOW_SHOOT = "item.crossbow.shoot";
}
