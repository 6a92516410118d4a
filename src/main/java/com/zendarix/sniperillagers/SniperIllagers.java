/*
 * Registers the mod's crossbow item, spawn egg, dart and illager entity types and its creative tab
 * through deferred registers, whose suppliers only run once the constructor has attached the
 * registers to the mod event bus. The spawn egg's supplier calls SNIPER_ILLAGER.get(), so the
 * illager type must already be registered when item suppliers run. The constructor also subscribes
 * the attribute and creative-tab listeners and registers the common config spec. The id helper
 * builds every resource location in the mod's namespace, both here and in the client and entity
 * code.
 */
package com.zendarix.sniperillagers;

import com.mojang.logging.LogUtils;
import com.zendarix.sniperillagers.entity.SniperDart;
import com.zendarix.sniperillagers.entity.SniperIllagerEntity;
import com.zendarix.sniperillagers.item.SniperCrossbowItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(SniperIllagers.MODID)
public class SniperIllagers {
    /**
     * Namespace for all three registers, for ids built by id(), and for the tab's translation key,
     * which becomes "itemGroup.sniperillagers".
     */
    public static final String MODID = "sniperillagers";
    public static final Logger LOGGER = LogUtils.getLogger();

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    /**
     * Durability 465 gives the crossbow a finite number of uses; the item class itself decides
     * what consumes them.
     */
    public static final DeferredItem<SniperCrossbowItem> SNIPER_CROSSBOW = ITEMS.register(
            "sniper_crossbow",
            () -> new SniperCrossbowItem(new Item.Properties().durability(465))
    );

    /**
     * A 0.35-block box is small and hard to block. An update interval of 1 sends the dart's
     * position every tick, so clients follow a fast, gravity-free projectile closely; it is
     * tracked within 16 chunks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<SniperDart>> SNIPER_DART = ENTITY_TYPES.register(
            "sniper_dart",
            () -> EntityType.Builder.<SniperDart>of(SniperDart::new, MobCategory.MISC)
                    .sized(0.35F, 0.35F)
                    .clientTrackingRange(16)
                    .updateInterval(1)
                    .build(id("sniper_dart").toString())
    );

    /**
     * Uses the player-sized hitbox of 0.6 by 1.95. A tracking range of 128 chunks is far larger
     * than the dart's 16, so clients keep seeing a shooter that fires from long distance.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<SniperIllagerEntity>> SNIPER_ILLAGER = ENTITY_TYPES.register(
            "sniper_illager",
            () -> EntityType.Builder.<SniperIllagerEntity>of(SniperIllagerEntity::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.95F)
                    .clientTrackingRange(128)
                    .build(id("sniper_illager").toString())
    );

    /**
     * The two hex values are the egg's base and spot colours.
     */
    public static final DeferredItem<SpawnEggItem> SNIPER_ILLAGER_SPAWN_EGG = ITEMS.register(
            "sniper_illager_spawn_egg",
            () -> new SpawnEggItem(SNIPER_ILLAGER.get(), 0x111111, 0xB0B0FF, new Item.Properties())
    );

    /**
     * Sits after the vanilla combat tab, and its icon is built lazily from the crossbow, so the
     * item is only resolved when the tab is drawn.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> SNIPER_ILLAGERS_TAB =
            CREATIVE_MODE_TABS.register(
                    "sniper_illagers",
                    () -> CreativeModeTab.builder()
                            .title(Component.translatable("itemGroup." + MODID))
                            .withTabsBefore(CreativeModeTabs.COMBAT)
                            .icon(() -> SNIPER_CROSSBOW.get().getDefaultInstance())
                            .displayItems((parameters, output) -> {
                                output.accept(SNIPER_CROSSBOW.get());
                                output.accept(SNIPER_ILLAGER_SPAWN_EGG.get());
                            })
                            .build()
            );

    /**
     * Each register must be attached to the bus here, or none of its entries or holders would ever
     * resolve.
     */
    public SniperIllagers(IEventBus modEventBus, ModContainer modContainer) {
        ITEMS.register(modEventBus);
        ENTITY_TYPES.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);

        modEventBus.addListener(this::registerAttributes);
        modEventBus.addListener(this::addCreative);

        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }

    /**
     * Every living entity type needs an attribute set; this supplies the illager's extended
     * pillager attributes when the event fires.
     */
    private void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(SNIPER_ILLAGER.get(), SniperIllagerEntity.createAttributes().build());
    }

    /**
     * Also lists both items in the vanilla combat tab, so they appear there as well as in the
     * mod's own tab.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.COMBAT) {
            event.accept(SNIPER_CROSSBOW);
            event.accept(SNIPER_ILLAGER_SPAWN_EGG);
        }
    }
}
