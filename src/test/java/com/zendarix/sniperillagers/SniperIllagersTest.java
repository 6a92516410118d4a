/*
 * Drives the mod through a level advanced tick by tick. Each test builds its own level, player and
 * crossbow stack, then checks one of these: registration, targeting, the illager's charge-and-fire
 * timing, dart hits, player loading, or the client scope and render setup. loadMod runs once
 * before any test, and the crossbow field initialiser needs it first, since the registry entries
 * only resolve after loading. Entity indexes in assertions follow the order in which entities were
 * added to the level.
 */
package com.zendarix.sniperillagers;

import static com.zendarix.sniperillagers.SniperIllagers.*;
import static net.neoforged.fml.StandInHost.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zendarix.sniperillagers.client.SniperIllagerRenderer;
import com.zendarix.sniperillagers.entity.*;
import com.zendarix.sniperillagers.item.SniperCrossbowItem;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.gui.*;

import org.junit.jupiter.api.*;

class SniperIllagersTest {
    private final ServerLevel level = new ServerLevel();
    private final LocalPlayer player = new LocalPlayer(level);
    /**
     * JUnit makes a new instance per test, so every test starts with an unloaded, undamaged stack.
     */
    private final ItemStack crossbow = new ItemStack(SNIPER_CROSSBOW.get());

    @BeforeAll
    static void loadMod() throws ReflectiveOperationException {
        // Before loading, the crossbow entry is not bound yet, so get must throw.
        assertThrows(IllegalStateException.class, SNIPER_CROSSBOW::get);
        load(SniperIllagers.class.getName(), SniperIllagersClient.class.getName());
    }

    /**
     * Puts the player at (0, 0, z) and the illager at the origin, so they are z blocks apart along
     * the z axis.
     */
    private SniperIllagerEntity sniperWithPlayerAt(double z) {
        player.setPos(0.0D, 0.0D, z);
        level.addFreshEntity(player);
        return (SniperIllagerEntity) SNIPER_ILLAGER_SPAWN_EGG.get().useOn(level, 0.0D, 0.0D, 0.0D);
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    @Test
    void registration() {
        // The text after the ids is the illager type's toString, so this pins its category, its
        // 0.6 by 1.95 size, tracking range 128 and update interval 3.
        assertEquals("[sniperillagers:sniper_dart, sniperillagers:sniper_illager, sniperillagers:sniper_crossbow, sniperillagers:sniper_illager_spawn_egg, "
                + "sniperillagers:sniper_illagers] MONSTER, 0.6 x 1.95, tracking 128, update 3", IDS.values() + " " + SNIPER_ILLAGER.get());
        assertSame(Config.SPEC, CONTAINER.registered.get(ModConfig.Type.COMMON));
    }

    @Test
    void attributes() {
        assertEquals(128.0D, sniperWithPlayerAt(0.0D).getAttributeValue(Attributes.FOLLOW_RANGE));
    }

    @Test
    void creativeTabs() {
        List<?> both = List.of(SNIPER_CROSSBOW.get(), SNIPER_ILLAGER_SPAWN_EGG.get());
        // Expects exactly two tab entries, each listing the crossbow and then the spawn egg.
        assertEquals(List.of(both, both), List.copyOf(TAB_CONTENTS.values()));
    }

    @Test
    void spawnEgg() {
        // Two entities means the player plus the spawned illager, which must hold the crossbow in
        // its main hand.
        assertTrue(sniperWithPlayerAt(0.0D).getMainHandItem().is(SNIPER_CROSSBOW.get()) && level.entities.size() == 2);
    }

    @Test
    void targeting() {
        // At 140 blocks the player is beyond the 128 follow range, so the villager becomes the
        // target. Moving the player to 127 blocks brings it in range, and the target switches
        // within ten ticks.
        SniperIllagerEntity illager = sniperWithPlayerAt(-140.0D);
        Villager villager = new Villager(level);
        level.addFreshEntity(villager);
        tick(10);
        assertSame(villager, illager.getTarget());
        player.setPos(0.0D, 0.0D, -127.0D);
        tick(10);
        assertSame(player, illager.getTarget());
    }

    @Test
    void sniping() {
        SniperIllagerEntity illager = sniperWithPlayerAt(60.0D);
        // After 34 ticks the illager is still charging and no dart exists. The 35th tick fires,
        // and the new dart is the third entity, with z speed 7.5.
        tick(34);
        assertTrue(illager.isChargingCrossbow() && level.entities.size() == 2);
        tick(1);
        assertEquals(7.5D, level.entities.remove(2).getDeltaMovement().z, 0.01D);
        // The next 71 ticks must produce another entity at index 2, which is removed so later
        // ticks see only the two mobs.
        tick(71);
        level.entities.remove(2);
        tick(50);
        assertTrue(illager.isChargingCrossbow());
        // 20 damage takes the player's 20 health to 0, so it is no longer alive. One tick later
        // the illager must have stopped charging and using its crossbow.
        player.hurt(null, 20.0F);
        tick(1);
        assertFalse(illager.isChargingCrossbow() || illager.isUsingItem());
    }

    @Test
    void dartPassesItsShooterAndExplodesOnHit() {
        SniperDart dart = new SniperDart(level, player);
        dart.setPos(0.0D, 1.0D, 0.0D);
        dart.shoot(0.0D, 0.0D, 1.0D, 7.5F, 0.0F);
        level.addFreshEntity(dart);
        Villager villager = new Villager(level);
        villager.setPos(0.0D, 0.0D, 30.0D);
        level.addFreshEntity(villager);
        // The player stands at the origin, so the dart starts inside its box at (0, 1, 0) and must
        // pass through its own shooter.
        level.addFreshEntity(player);
        // Four ticks at 7.5 per tick carry the dart from z 0 to 30. The fourth step enters the
        // villager's box at z 29.7, half of its 0.6 width short of 30, which is where the
        // explosion is centred.
        tick(4);
        assertEquals("-4.0 arrow 29.7 2.0 TNT", villager.getHealth() + " " + villager.getLastDamageSource().getMsgId() + " " + (float) level.explosions.get(0)
                .center().z + " " + level.explosions.get(0).power() + " " + level.explosions.get(0).interaction());
        // The damage is credited to the player who fired the dart, not to the dart.
        assertSame(player, villager.getLastDamageSource().getEntity());
    }

    @Test
    void playerChargesLoadsAndFires() {
        player.setItemSlot(EquipmentSlot.MAINHAND, crossbow);
        level.addFreshEntity(player);
        // A 10-tick hold falls short of 25 and leaves the crossbow unloaded, so the second round
        // starts a fresh hold; the 25-tick hold loads it.
        for (int ticks : new int[] {10, 25}) {
            SNIPER_CROSSBOW.get().use(level, player, InteractionHand.MAIN_HAND);
            tick(ticks);
            // Pull is held ticks over 25: 0.4 after 10 ticks and 1.0 after 25.
            assertEquals(ticks / 25.0F, ItemProperties.PROPERTIES.get(SNIPER_CROSSBOW.get()).get(ResourceLocation.withDefaultNamespace("pull")).unclampedCall(crossbow, level, player, 0));
            player.releaseUsingItem();
        }
        SNIPER_CROSSBOW.get().use(level, player, InteractionHand.MAIN_HAND);
        // The loaded use fires at once. The dart is the second entity with z speed 7.5, and the
        // stack takes 1 damage, so the sum is 8.5.
        assertEquals(7.5D + 1, level.entities.get(1).getDeltaMovement().z + crossbow.getDamageValue());
    }

    @Test
    void scopeNeedsTheLoadedCrossbowInTheMainHand() {
        SniperCrossbowItem.setLoaded(crossbow, true);
        player.setItemSlot(EquipmentSlot.OFFHAND, crossbow);
        Minecraft.getInstance().player = player;
        // With the loaded crossbow only in the off hand, the field of view stays at 70.
        assertEquals(70.0D, BUS.post(new ViewportEvent.ComputeFov(70.0D)).getFOV());
        player.setItemSlot(EquipmentSlot.MAINHAND, crossbow);
        BUS.post(new ClientTickEvent.Post());
        // After the client tick with the crossbow in the main hand, the zoomed field of view and
        // the changed sensitivity are checked together as one sum.
        assertEquals(7.11D, BUS.post(new ViewportEvent.ComputeFov(70.0D)).getFOV() + Minecraft.getInstance().options.sensitivity().get(), 1.0E-9D);
        Minecraft.getInstance().player = null;
        // With no player, the next tick puts sensitivity back to its starting 0.5.
        BUS.post(new ClientTickEvent.Post());
        assertEquals(0.5D, Minecraft.getInstance().options.sensitivity().get());
    }

    @Test
    void renderingSetup() {
        // Builds the illager renderer from its registered provider with a null context, then
        // checks that its texture exists under the mod's assets.
        SniperIllagerRenderer renderer = (SniperIllagerRenderer) EntityRenderers.PROVIDERS.get(SNIPER_ILLAGER.get()).create(null);
        assertNotNull(getClass().getResource("/assets/sniperillagers/" + renderer.getTextureLocation(null).path()));
    }

    @Test
    void configScreen() {
        IConfigScreenFactory factory = (IConfigScreenFactory) CONTAINER.registered.get(IConfigScreenFactory.class);
        // The registered factory must build a configuration screen bound to this same container.
        assertSame(CONTAINER, ((ConfigurationScreen) factory.createScreen(CONTAINER, null)).mod);
    }
}
