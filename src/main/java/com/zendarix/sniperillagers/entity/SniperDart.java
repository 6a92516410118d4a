/*
 * Defines an arrow-based projectile with no gravity that cannot be picked up. On the server it
 * removes itself after 200 ticks, or on hitting an entity or block it explodes at the hit point
 * with TNT-style block interaction and then discards itself. configure() is applied in the
 * constructors, after an owner is set, and again every tick, so pickup, gravity and base damage
 * stay fixed. Entity hits deal DIRECT_DAMAGE directly, credited to the owner when there is one.
 */
package com.zendarix.sniperillagers.entity;

import com.zendarix.sniperillagers.SniperIllagers;

import javax.annotation.Nullable;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class SniperDart extends AbstractArrow {
    /**
     * Applied as a flat amount in onHitEntity, so the dart's speed never scales it.
     */
    public static final float DIRECT_DAMAGE = 24.0F;
    public static final float EXPLOSION_POWER = 2.0F;

    public SniperDart(EntityType<? extends SniperDart> entityType, Level level) {
        super(entityType, level);
        configure();
    }

    public SniperDart(Level level, LivingEntity owner) {
        this(SniperIllagers.SNIPER_DART.get(), level);
        setOwner(owner);
        configure();
    }

    private void configure() {
        pickup = Pickup.DISALLOWED;
        setNoGravity(true);
        setBaseDamage(DIRECT_DAMAGE);
    }

    @Override
    public void setOwner(@Nullable Entity owner) {
        super.setOwner(owner);
        // Pickup is set again after the parent's owner handling, so the dart stays unpickable
        // whichever owner is assigned.
        pickup = Pickup.DISALLOWED;
    }

    @Override
    public void tick() {
        super.tick();
        configure();

        // At 20 ticks per second, 200 ticks is a 10-second lifetime for darts that hit nothing.
        if (!level().isClientSide() && this.tickCount > 200) {
            discard();
        }
    }

    @Override
    protected double getDefaultGravity() {
        return 0.0D;
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        if (!level().isClientSide()) {
            Entity target = result.getEntity();
            Entity owner = getOwner();
            // The dart counts as the attacker when it has no owner, so the damage source always
            // has a causing entity.
            DamageSource source = damageSources().arrow(this, owner == null ? this : owner);
            target.hurt(source, DIRECT_DAMAGE);
        }

        // This runs on both sides, but the explosion and removal only happen on the server.
        explodeAndDiscard(result.getLocation());
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        // The parent handles the block impact first; the explosion then removes the dart.
        super.onHitBlock(result);
        explodeAndDiscard(result.getLocation());
    }

    private void explodeAndDiscard(Vec3 position) {
        // The isRemoved check stops a second explosion if both hit paths fire for the same dart.
        if (!level().isClientSide() && !isRemoved()) {
            level().explode(this, position.x, position.y, position.z, EXPLOSION_POWER, Level.ExplosionInteraction.TNT);
            discard();
        }
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Darts ignore all damage.
        return false;
    }

    @Override
    protected boolean canHitEntity(Entity target) {
        // The owner is excluded so a dart can never hit the illager that fired it.
        return target != getOwner() && super.canHitEntity(target);
    }

    @Override
    protected ItemStack getDefaultPickupItem() {
        return ItemStack.EMPTY;
    }
}
