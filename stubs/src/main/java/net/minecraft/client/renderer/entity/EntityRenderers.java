// Minecraft stand-in.
package net.minecraft.client.renderer.entity;

import java.util.*;

import net.minecraft.world.entity.EntityType;

public final class EntityRenderers {
    /**
     * Public here; Minecraft keeps this map private.
     */
    public static final Map<EntityType<?>, EntityRendererProvider> PROVIDERS = new HashMap<>();

    public static void register(EntityType<?> type, EntityRendererProvider provider) { PROVIDERS.put(type, provider); }
}
