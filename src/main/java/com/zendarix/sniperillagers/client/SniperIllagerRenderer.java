/*
 * Draws the sniper illager with the vanilla pillager model, poses and held items, swapping only
 * the texture.
 */
package com.zendarix.sniperillagers.client;

import com.zendarix.sniperillagers.SniperIllagers;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.PillagerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Pillager;

public class SniperIllagerRenderer extends PillagerRenderer {
    private static final ResourceLocation TEXTURE = SniperIllagers.id("textures/entity/sniper_illager.png");

    public SniperIllagerRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * The parameter is Pillager because the parent renderer is typed for it; the illager entity
     * extends Pillager, so it fits.
     */
    @Override
    public ResourceLocation getTextureLocation(Pillager entity) {
        return TEXTURE;
    }
}
