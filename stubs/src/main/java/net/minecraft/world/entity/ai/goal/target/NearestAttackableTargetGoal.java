// Minecraft stand-in.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.phys.AABB;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    protected final Pillager mob;
    protected final Class<T> targetType;
    private final int randomInterval;
    protected LivingEntity target;
    protected TargetingConditions targetConditions;

    public NearestAttackableTargetGoal(Pillager mob, Class<T> targetType, int randomInterval, Object... unused) {
        this.mob = mob;
        this.targetType = targetType;
        this.randomInterval = randomInterval;
        setFlags(EnumSet.of(Flag.TARGET));
    }

    protected AABB getTargetSearchArea(double targetDistance) { return mob.getBoundingBox().inflate(targetDistance, 4.0D, targetDistance); }
    /**
     * Empty here, so target stays null; Minecraft's searches for the nearest match.
     */
    protected void findTarget() { }

    public boolean canUse() {
        // Runs every randomInterval ticks instead of Minecraft's random one-in-randomInterval
        // roll.
        if (mob.tickCount % randomInterval != 0) {
            return false;
        }
        findTarget();
        return target != null;
    }

    public boolean canContinueToUse() {
        LivingEntity current = mob.getTarget();
        double range = mob.getAttributeValue(Attributes.FOLLOW_RANGE);
        return current != null && current.isAlive() && mob.distanceToSqr(current.position()) <= range * range;
    }

    public void start() { mob.setTarget(target); }

    public void stop() { mob.setTarget(null); }
}
