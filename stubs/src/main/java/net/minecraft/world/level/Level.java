// Minecraft stand-in: a flat, empty world over ground below y = 0; a search takes every entity in it.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.phys.*;

public abstract class Level {
    public final List<Entity> entities = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();

    /**
     * Always false here, unlike Minecraft, where a client level returns true.
     */
    public boolean isClientSide() { return false; }

    public void tick() {
        List.copyOf(entities).forEach(Entity::tick);
        entities.removeIf(Entity::isRemoved);
    }

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(filter).toList();
    }

    public <T extends LivingEntity> T getNearestEntity(List<? extends T> candidates, TargetingConditions conditions, LivingEntity source, double x, double y, double z) {
        return candidates.stream().filter(entity -> conditions.test(source, entity))
                .min(Comparator.comparingDouble(entity -> entity.distanceToSqr(new Vec3(x, y, z)))).orElse(null);
    }

    /**
     * Only records the explosion; unlike Minecraft, nothing is damaged, pushed or destroyed, and
     * the source is ignored.
     */
    public void explode(Entity source, double x, double y, double z, float power, ExplosionInteraction interaction) {
        explosions.add(new Explosion(new Vec3(x, y, z), power, interaction));
    }

    // Sounds are not played.
    public void playSound(Object... arguments) { }

    public record Explosion(Vec3 center, float power, ExplosionInteraction interaction) { }

    public enum ExplosionInteraction { TNT }
}
