// Minecraft stand-in.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(String getMsgId, Entity getDirectEntity, Entity getEntity) {
    public static class Sources {
        /**
         * Takes any entity, not only arrows.
         */
        public DamageSource arrow(Entity arrow, Entity attacker) { return new DamageSource("arrow", arrow, attacker); }
    }
}
