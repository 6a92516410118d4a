// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = Builder.<Player>of(null, MobCategory.MISC).build("player");
    /**
     * Villagers are 0.6 by 1.8 here; Minecraft sizes them 0.6 by 1.95.
     */
    public static final EntityType<Villager> VILLAGER = Builder.<Villager>of(null, MobCategory.MISC).build("villager");

    BiFunction<EntityType<T>, Level, T> factory;
    MobCategory category;
    float width = 0.6F;
    float height = 1.8F;
    int trackingRange = 5;
    int updateInterval = 3;
    // Set by EntityAttributeCreationEvent for mod types.
    public AttributeSupplier attributes;

    static {
        PLAYER.attributes = VILLAGER.attributes = new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH, 20.0D).build();
    }

    public T create(Level level) { return factory.apply(this, level); }

    public String toString() { return category + ", " + width + " x " + height + ", tracking " + trackingRange + ", update " + updateInterval; }

    public static class Builder<T extends Entity> extends EntityType<T> {
        public static <T extends Entity> Builder<T> of(BiFunction<EntityType<T>, Level, T> factory, MobCategory category) {
            Builder<T> builder = new Builder<>();
            builder.factory = factory;
            builder.category = category;
            return builder;
        }

        public Builder<T> sized(float width, float height) { this.width = width; this.height = height; return this; }

        public Builder<T> clientTrackingRange(int trackingRange) { this.trackingRange = trackingRange; return this; }

        public Builder<T> updateInterval(int updateInterval) { this.updateInterval = updateInterval; return this; }

        /**
         * Ignores the id and returns the builder itself; Minecraft builds a new type.
         */
        public EntityType<T> build(String id) { return this; }
    }
}
