/*
 * Works as a two-state weapon keyed on one boolean in the stack's custom data. While unloaded, use
 * only starts a hold, which releaseUsing may turn into loaded. While loaded, use fires a dart and
 * clears the flag. isLoaded and setLoaded are this class's only access to that flag.
 */
package com.zendarix.sniperillagers.item;

import com.zendarix.sniperillagers.entity.SniperDart;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Loads after a 25-tick charge and fires one sniper dart; the loaded flag is kept in the stack's
 * custom data.
 */
public class SniperCrossbowItem extends ProjectileWeaponItem {
    public SniperCrossbowItem(Properties properties) {
        super(properties);
    }

    public static boolean isLoaded(ItemStack stack) {
        // A stack with no custom data reads as unloaded.
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("Loaded");
    }

    public static void setLoaded(ItemStack stack, boolean loaded) {
        // Edits a copy and stores it back as new custom data, so any other keys on the stack are
        // kept.
        CompoundTag tag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        tag.putBoolean("Loaded", loaded);
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!isLoaded(stack)) {
            player.startUsingItem(hand);
            return InteractionResultHolder.consume(stack);
        }

        // Only the server spawns the dart and wears the stack; clearing the flag below runs on
        // both sides so they agree.
        if (!level.isClientSide()) {
            Vec3 look = player.getLookAngle();
            SniperDart dart = new SniperDart(level, player);
            dart.setPos(player.getX(), player.getEyeY(), player.getZ());
            dart.shoot(look.x, look.y, look.z, 7.5F, 0.0F);
            level.addFreshEntity(dart);
            level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.CROSSBOW_SHOOT, player.getSoundSource(), 1.0F, 1.0F);
            stack.hurtAndBreak(1, player, LivingEntity.getSlotForHand(hand));
        }
        setLoaded(stack, false);
        return InteractionResultHolder.consume(stack);
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        // Held ticks are 72000 minus the remaining ticks: a release with 71975 left gives 25 and
        // loads, while 71990 left gives 10 and does not.
        if (getUseDuration(stack, entity) - timeLeft >= 25) {
            setLoaded(stack, true);
        }
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return 72000;
    }
}
