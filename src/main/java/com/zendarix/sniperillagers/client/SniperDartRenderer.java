/*
 * Draws each SniperDart with the vanilla arrow model but always binds the mod's own dart texture.
 */
package com.zendarix.sniperillagers.client;

import com.zendarix.sniperillagers.SniperIllagers;
import com.zendarix.sniperillagers.entity.SniperDart;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class SniperDartRenderer extends ArrowRenderer<SniperDart> {
    private static final ResourceLocation TEXTURE = SniperIllagers.id("textures/entity/sniper_dart.png");

    public SniperDartRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Every dart gets the same texture whatever its state.
     */
    @Override
    public ResourceLocation getTextureLocation(SniperDart entity) {
        return TEXTURE;
    }
}
