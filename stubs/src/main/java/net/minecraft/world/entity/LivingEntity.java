// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private final Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private DamageSource lastDamageSource;
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemRemaining;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = Objects.requireNonNull(type.attributes, "no attribute entry for " + type);
        health = (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public double getAttributeValue(Attributes attribute) { return attributes.getValue(attribute); }
    public float getHealth() { return health; }
    public DamageSource getLastDamageSource() { return lastDamageSource; }

    public boolean isAlive() { return super.isAlive() && health > 0.0F; }

    /**
     * Takes the full amount and always returns true, without Minecraft's armour, invulnerability
     * or death handling.
     */
    public boolean hurt(DamageSource source, float amount) {
        health -= amount;
        lastDamageSource = source;
        return true;
    }

    public void tick() {
        super.tick();
        // Counts down even when nothing is in use and never finishes a use, unlike Minecraft.
        useItemRemaining--;
    }

    /**
     * Checks only the level and a 128 range, with no block ray cast as Minecraft has.
     */
    public boolean hasLineOfSight(Entity other) { return other.level() == level() && distanceToSqr(other.position()) <= 128.0D * 128.0D; }
    public static EquipmentSlot getSlotForHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { items.put(slot, stack); }
    public ItemStack getItemInHand(InteractionHand hand) { return items.getOrDefault(getSlotForHand(hand), ItemStack.EMPTY); }
    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }

    public void startUsingItem(InteractionHand hand) {
        useItem = getItemInHand(hand);
        useItemRemaining = useItem.getUseDuration(this);
    }

    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public ItemStack getUseItem() { return useItem; }
    public int getUseItemRemainingTicks() { return useItemRemaining; }

    public void releaseUsingItem() {
        if (isUsingItem()) {
            useItem.getItem().releaseUsing(useItem, level(), this, useItemRemaining);
        }
        stopUsingItem();
    }

    public void stopUsingItem() { useItem = ItemStack.EMPTY; }
}
