// Minecraft stand-in.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Villager extends LivingEntity {
    /**
     * Takes only a level; Minecraft's also takes the type.
     */
    public Villager(Level level) { super(EntityType.VILLAGER, level); }
}
