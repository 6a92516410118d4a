// Minecraft stand-in.
package net.minecraft.world;

public record InteractionResultHolder<T>(T getObject) {
    /**
     * Keeps no result type, unlike Minecraft.
     */
    public static <T> InteractionResultHolder<T> consume(T object) { return new InteractionResultHolder<>(object); }
}
