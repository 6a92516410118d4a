/*
 * Client-side setup and scope handling for the sniper crossbow. Client setup registers both entity
 * renderers and three crossbow item properties that the item model reads to pick its loaded and
 * pulling states. On each FOV computation and each client tick, shouldScope checks whether the
 * local player holds a loaded sniper crossbow in the main hand. While that is true, FOV drops to
 * 10% and mouse sensitivity to 22% of a saved value, and the saved value is written back once the
 * condition ends or no player exists.
 */
package com.zendarix.sniperillagers;

import com.zendarix.sniperillagers.client.SniperDartRenderer;
import com.zendarix.sniperillagers.client.SniperIllagerRenderer;
import com.zendarix.sniperillagers.item.SniperCrossbowItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = SniperIllagers.MODID, dist = Dist.CLIENT)
@EventBusSubscriber(modid = SniperIllagers.MODID, value = Dist.CLIENT)
public class SniperIllagersClient {
    /**
     * Null means not scoped. Otherwise it holds the player's own sensitivity, captured on the
     * first scoped tick, so the reduction is always taken from that value and never compounds tick
     * after tick.
     */
    private static Double normalSensitivity;

    public SniperIllagersClient(IEventBus modEventBus, ModContainer container) {
        modEventBus.addListener(SniperIllagersClient::onClientSetup);
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    static void onClientSetup(FMLClientSetupEvent event) {
        // Renderer and item-property registration is deferred onto the main thread, because setup
        // events can run in parallel.
        event.enqueueWork(() -> {
            EntityRenderers.register(SniperIllagers.SNIPER_ILLAGER.get(), SniperIllagerRenderer::new);
            EntityRenderers.register(SniperIllagers.SNIPER_DART.get(), SniperDartRenderer::new);

            ItemProperties.register(
                    SniperIllagers.SNIPER_CROSSBOW.get(),
                    SniperIllagers.id("loaded"),
                    (stack, level, entity, seed) -> SniperCrossbowItem.isLoaded(stack) ? 1.0F : 0.0F
            );
            // Reuses the vanilla "pulling" and "pull" names so crossbow-style model overrides can
            // be driven by this item.
            ItemProperties.register(
                    SniperIllagers.SNIPER_CROSSBOW.get(),
                    ResourceLocation.withDefaultNamespace("pulling"),
                    (stack, level, entity, seed) -> entity != null && entity.isUsingItem() && entity.getUseItem() == stack ? 1.0F : 0.0F
            );
            ItemProperties.register(
                    SniperIllagers.SNIPER_CROSSBOW.get(),
                    ResourceLocation.withDefaultNamespace("pull"),
                    (stack, level, entity, seed) -> getPull(stack, entity)
            );
        });
    }

    @SubscribeEvent
    static void onFov(ViewportEvent.ComputeFov event) {
        if (shouldScope()) {
            // Example: a 70 degree FOV becomes 7 degrees, a 10x zoom.
            event.setFOV(event.getFOV() * 0.10D);
        }
    }

    @SubscribeEvent
    static void onClientTick(ClientTickEvent.Post event) {
        Minecraft minecraft = Minecraft.getInstance();
        // With no player, for instance after leaving a world, any saved sensitivity is restored so
        // it is not left reduced.
        if (minecraft.player == null) {
            restoreSensitivity(minecraft);
            return;
        }

        if (shouldScope()) {
            if (normalSensitivity == null) {
                normalSensitivity = minecraft.options.sensitivity().get();
            }

            // Example: a saved value of 0.5 gives 0.11. The 0.01 floor applies when the saved
            // value is below about 0.045.
            minecraft.options.sensitivity().set(Math.max(0.01D, normalSensitivity * 0.22D));
        } else {
            restoreSensitivity(minecraft);
        }
    }

    private static void restoreSensitivity(Minecraft minecraft) {
        if (normalSensitivity != null) {
            minecraft.options.sensitivity().set(normalSensitivity);
            normalSensitivity = null;
        }
    }

    private static boolean shouldScope() {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) {
            return false;
        }

        ItemStack mainHand = player.getMainHandItem();
        return mainHand.is(SniperIllagers.SNIPER_CROSSBOW.get()) && SniperCrossbowItem.isLoaded(mainHand);
    }

    /**
     * Returns the fraction of the draw: used ticks divided by 25. After 10 ticks the pull is 0.4,
     * and it reaches 1.0 at 25 ticks, the same count the illager's attack goal charges for. It
     * returns 0 unless this exact stack is in use.
     */
    private static float getPull(ItemStack stack, LivingEntity entity) {
        if (entity == null || !entity.isUsingItem() || entity.getUseItem() != stack) {
            return 0.0F;
        }

        return (stack.getUseDuration(entity) - entity.getUseItemRemainingTicks()) / 25.0F;
    }
}
