/*
 * Pillager variant that always carries the sniper crossbow and re-equips it whenever it is
 * missing. It targets players and villagers up to 128 blocks away and stands still while its
 * target is in sight. Its goals replace the pillager's goals entirely. SniperAttackGoal runs a
 * cycle as long as the target stays alive and visible: one tick to start charging, 25 ticks of
 * charge, then a straight-line SniperDart, then a 45-tick cooldown, so one shot every 71 ticks.
 * The crossbow's loaded flag is kept false at every point except the instant of firing.
 */
package com.zendarix.sniperillagers.entity;

import com.zendarix.sniperillagers.SniperIllagers;
import com.zendarix.sniperillagers.item.SniperCrossbowItem;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SniperIllagerEntity extends Pillager {
    /**
     * Sets the follow-range attribute, the targeting distance and the size of the search box, so
     * all three always agree.
     */
    public static final double TARGET_RANGE = 128.0D;
    /**
     * An 8.5% chance that the crossbow drops on death.
     */
    private static final float PILLAGER_CROSSBOW_DROP_CHANCE = 0.085F;

    public SniperIllagerEntity(EntityType<? extends Pillager> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Pillager.createAttributes()
                .add(Attributes.FOLLOW_RANGE, TARGET_RANGE)
                .add(Attributes.MOVEMENT_SPEED, 0.35D);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(1, new SniperAttackGoal(this));
        goalSelector.addGoal(8, new RandomStrollGoal(this, 0.6D));
        goalSelector.addGoal(9, new LookAtPlayerGoal(this, Player.class, 24.0F));
        goalSelector.addGoal(10, new RandomLookAroundGoal(this));

        targetSelector.addGoal(1, new HurtByTargetGoal(this));
        targetSelector.addGoal(2, new SniperTargetGoal<>(this, Player.class));
        targetSelector.addGoal(3, new SniperTargetGoal<>(this, Villager.class));
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
        SpawnGroupData data = super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
        // Equipping after super replaces whatever the parent put in the main hand.
        equipSniperCrossbow();
        return data;
    }

    @Override
    public void tick() {
        super.tick();

        // Only the server re-equips, so a crossbow that has been removed comes back on the next
        // tick.
        if (!level().isClientSide() && !isHoldingSniperCrossbow()) {
            equipSniperCrossbow();
        }

        LivingEntity target = getTarget();
        if (target != null && hasLineOfSight(target)) {
            // Hold position while the target is in sight; only vertical motion is kept.
            getNavigation().stop();
            setDeltaMovement(getDeltaMovement().multiply(0.0D, 1.0D, 0.0D));
        }
    }

    private boolean isHoldingSniperCrossbow() {
        return getMainHandItem().is(SniperIllagers.SNIPER_CROSSBOW.get());
    }

    @Override
    public IllagerArmPose getArmPose() {
        if (isChargingCrossbow()) {
            return IllagerArmPose.CROSSBOW_CHARGE;
        }

        if (isAggressive() && isHoldingSniperCrossbow()) {
            return IllagerArmPose.CROSSBOW_HOLD;
        }

        return super.getArmPose();
    }

    @Override
    public boolean canFireProjectileWeapon(ProjectileWeaponItem projectileWeapon) {
        return projectileWeapon == SniperIllagers.SNIPER_CROSSBOW.get();
    }

    private void equipSniperCrossbow() {
        // A new stack starts explicitly unloaded, so the charge cycle begins from an empty state.
        ItemStack stack = new ItemStack(SniperIllagers.SNIPER_CROSSBOW.get());
        SniperCrossbowItem.setLoaded(stack, false);
        setItemSlot(EquipmentSlot.MAINHAND, stack);
        setDropChance(EquipmentSlot.MAINHAND, PILLAGER_CROSSBOW_DROP_CHANCE);
    }

    /**
     * Per-engagement state: charging marks a draw in progress, chargeTime counts its ticks, and
     * attackCooldown counts the ticks left before the next draw may begin.
     */
    private static class SniperAttackGoal extends Goal {
        private final SniperIllagerEntity illager;
        private int chargeTime;
        private int attackCooldown;
        private boolean charging;

        SniperAttackGoal(SniperIllagerEntity illager) {
            this.illager = illager;
            setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            LivingEntity target = illager.getTarget();
            return target != null && target.isAlive() && illager.hasLineOfSight(target);
        }

        @Override
        public boolean canContinueToUse() {
            // The goal stops as soon as the target dies, is lost or breaks line of sight. Then
            // stop() cancels any draw, and start() resets the counters, so the next engagement
            // charges from zero.
            return canUse();
        }

        @Override
        public void start() {
            this.chargeTime = 0;
            this.attackCooldown = 0;
            this.charging = false;
        }

        @Override
        public void tick() {
            LivingEntity target = illager.getTarget();
            if (target == null) {
                return;
            }

            // Movement is halted and aim is locked on every tick, even during cooldown, so the
            // illager keeps facing its target.
            illager.getNavigation().stop();
            illager.getLookControl().setLookAt(target, 90.0F, 90.0F);
            illager.setAggressive(true);

            // While the cooldown runs, nothing else happens, including the crossbow check.
            if (attackCooldown > 0) {
                attackCooldown--;
                return;
            }

            ItemStack crossbow = illager.getMainHandItem();
            if (!crossbow.is(SniperIllagers.SNIPER_CROSSBOW.get())) {
                illager.equipSniperCrossbow();
                crossbow = illager.getMainHandItem();
            }

            // The first tick only begins the draw: use starts, the charging flag is set, and the
            // tick ends.
            if (!charging) {
                SniperCrossbowItem.setLoaded(crossbow, false);
                illager.startUsingItem(InteractionHand.MAIN_HAND);
                illager.setChargingCrossbow(true);
                charging = true;
                chargeTime = 0;
                return;
            }

            chargeTime++;
            // The shot fires on the 25th tick after the draw began, matching the client's 25-tick
            // pull.
            if (chargeTime >= 25) {
                illager.releaseUsingItem();
                illager.setChargingCrossbow(false);
                // The flag is set true only for the shot; shootAt sets it false again before the
                // tick ends.
                SniperCrossbowItem.setLoaded(crossbow, true);
                shootAt(target, crossbow);
                charging = false;
                attackCooldown = 45;
            }
        }

        @Override
        public void stop() {
            if (illager.isUsingItem()) {
                illager.stopUsingItem();
            }
            illager.setChargingCrossbow(false);
            illager.setAggressive(false);
            charging = false;
        }

        private void shootAt(LivingEntity target, ItemStack crossbow) {
            // Darts are only spawned on the server; a client copy of the goal does nothing here.
            if (!(illager.level() instanceof ServerLevel serverLevel)) {
                return;
            }

            // The dart starts 0.10 below the illager's eyes and aims 0.05 below the target's eyes,
            // along the line between these two points.
            Vec3 spawn = new Vec3(illager.getX(), illager.getEyeY() - 0.10D, illager.getZ());
            Vec3 targetPoint = new Vec3(target.getX(), target.getEyeY() - 0.05D, target.getZ());
            Vec3 shot = targetPoint.subtract(spawn);
            // If the two points coincide, a zero vector would give the dart no direction, so the
            // look direction is used instead.
            if (shot.lengthSqr() < 1.0E-7D) {
                shot = illager.getLookAngle();
            }

            SniperDart dart = new SniperDart(serverLevel, illager);
            dart.setPos(spawn.x, spawn.y, spawn.z);
            // 7.5 blocks per tick with zero inaccuracy. Since the dart has no gravity, it flies in
            // a straight line to the aim point.
            dart.shoot(shot.x, shot.y, shot.z, 7.5F, 0.0F);
            serverLevel.addFreshEntity(dart);
            // A pitch of 0.75 plays the vanilla crossbow shot lower than normal.
            illager.level().playSound(null, illager.getX(), illager.getY(), illager.getZ(), SoundEvents.CROSSBOW_SHOOT, illager.getSoundSource(), 1.0F, 0.75F);

            SniperCrossbowItem.setLoaded(crossbow, false);
        }
    }

    private static class SniperTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
        SniperTargetGoal(SniperIllagerEntity illager, Class<T> targetType) {
            // Rechecks for a target at random, about once every 10 ticks; mustSee is on and
            // mustReach is off.
            super(illager, targetType, 10, true, false, null);
            // Replaces the parent's conditions so the distance limit is TARGET_RANGE.
            this.targetConditions = TargetingConditions.forCombat().range(TARGET_RANGE);
        }

        @Override
        protected AABB getTargetSearchArea(double targetDistance) {
            // The box grows by the full distance on all three axes, so targets far above or below
            // are also found.
            return this.mob.getBoundingBox().inflate(targetDistance, targetDistance, targetDistance);
        }

        @Override
        protected void findTarget() {
            // Every entity of the target class in the box is a candidate; targetConditions filters
            // them, and the nearest is measured from the illager's eye position.
            this.target = this.mob.level().getNearestEntity(
                    this.mob.level().getEntitiesOfClass(this.targetType, this.getTargetSearchArea(TARGET_RANGE), entity -> true),
                    this.targetConditions,
                    this.mob,
                    this.mob.getX(),
                    this.mob.getEyeY(),
                    this.mob.getZ()
            );
        }
    }
}
