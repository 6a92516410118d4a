// Minecraft stand-in.
package net.minecraft.world.entity.ai.targeting;

import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
    private double range;

    public static TargetingConditions forCombat() { return new TargetingConditions(); }
    public TargetingConditions range(double range) { this.range = range; return this; }

    /**
     * Checks only self, life and range, not sight or teams.
     */
    public boolean test(LivingEntity attacker, LivingEntity target) {
        return target != attacker && target.isAlive() && attacker.distanceToSqr(target.position()) <= range * range;
    }
}
