// Minecraft stand-in.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Pillager;

/**
 * Renders nothing and extends no Minecraft renderer class.
 */
public class PillagerRenderer {
    public PillagerRenderer(EntityRendererProvider.Context context) { }

    public ResourceLocation getTextureLocation(Pillager entity) {
        return ResourceLocation.withDefaultNamespace("textures/entity/illager/pillager.png");
    }
}
