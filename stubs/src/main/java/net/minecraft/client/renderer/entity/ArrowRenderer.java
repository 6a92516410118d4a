// Minecraft stand-in.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.projectile.AbstractArrow;

/**
 * Extends no EntityRenderer, unlike Minecraft's.
 */
public abstract class ArrowRenderer<T extends AbstractArrow> {
    public ArrowRenderer(EntityRendererProvider.Context context) { }
    public abstract ResourceLocation getTextureLocation(T entity);
}
