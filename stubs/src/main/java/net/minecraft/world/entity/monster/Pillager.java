// Minecraft stand-in, also holding what a mob has.
package net.minecraft.world.entity.monster;

import java.util.*;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.*;

public class Pillager extends LivingEntity {
    protected final GoalSelector goalSelector = new GoalSelector();
    protected final GoalSelector targetSelector = new GoalSelector();
    public final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
    private LivingEntity target;
    private boolean aggressive;
    private boolean chargingCrossbow;

    public Pillager(EntityType<? extends Pillager> type, Level level) {
        super(type, level);
        registerGoals();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return new AttributeSupplier.Builder()
                .add(Attributes.MAX_HEALTH, 24.0D)
                .add(Attributes.FOLLOW_RANGE, 32.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.35D)
                .add(Attributes.ATTACK_DAMAGE, 5.0D);
    }

    protected void registerGoals() { }

    public void tick() {
        super.tick();
        targetSelector.tick();
        goalSelector.tick();
    }

    /**
     * Equips nothing, unlike Minecraft's pillager, which gets a crossbow here.
     */
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnGroupData) {
        return spawnGroupData;
    }

    public LivingEntity getTarget() { return target; }
    public void setTarget(LivingEntity target) { this.target = target; }
    public boolean isAggressive() { return aggressive; }
    public void setAggressive(boolean aggressive) { this.aggressive = aggressive; }
    public boolean isChargingCrossbow() { return chargingCrossbow; }
    public void setChargingCrossbow(boolean chargingCrossbow) { this.chargingCrossbow = chargingCrossbow; }
    public void setDropChance(EquipmentSlot slot, float chance) { dropChances.put(slot, chance); }
    /**
     * Always false here; Minecraft's pillager accepts crossbows.
     */
    public boolean canFireProjectileWeapon(ProjectileWeaponItem projectileWeapon) { return false; }
    /**
     * Always NEUTRAL here, unlike Minecraft, which picks the pose from the pillager's state.
     */
    public IllagerArmPose getArmPose() { return IllagerArmPose.NEUTRAL; }
    /**
     * A fresh control that does nothing, so the mob never turns or moves.
     */
    public Control getLookControl() { return new Control(); }
    public Control getNavigation() { return new Control(); }

    public enum IllagerArmPose { NEUTRAL, CROSSBOW_HOLD, CROSSBOW_CHARGE }

    public static class Control {
        public void setLookAt(Object... arguments) { }
        public void stop() { }
    }

    // A goal starts if it can and each running goal sharing a flag has a higher number, and stops those.
    public static class GoalSelector {
        private final Map<Goal, Integer> priorities = new LinkedHashMap<>();
        private final List<Goal> running = new ArrayList<>();

        public void addGoal(int priority, Goal goal) { priorities.put(goal, priority); }

        /**
         * Starts goals every tick, where Minecraft's mob does so only every other tick.
         */
        void tick() {
            priorities.keySet().stream().filter(goal -> running.contains(goal) && !goal.canContinueToUse()).forEach(this::stop);
            priorities.forEach((goal, priority) -> {
                List<Goal> rivals = running.stream().filter(other -> !Collections.disjoint(other.getFlags(), goal.getFlags())).toList();
                if (!running.contains(goal) && rivals.stream().allMatch(other -> priorities.get(other) > priority) && goal.canUse()) {
                    rivals.forEach(this::stop);
                    running.add(goal);
                    goal.start();
                }
            });
            running.forEach(Goal::tick);
        }

        private void stop(Goal goal) {
            running.remove(goal);
            goal.stop();
        }
    }
}
