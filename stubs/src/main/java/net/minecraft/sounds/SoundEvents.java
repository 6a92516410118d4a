// Minecraft stand-in.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final ResourceLocation CROSSBOW_SHOOT = ResourceLocation.withDefaultNamespace("item.crossbow.shoot");

    public enum SoundSource {
        NEUTRAL
    }
}
