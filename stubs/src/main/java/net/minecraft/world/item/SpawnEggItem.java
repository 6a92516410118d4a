// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Pillager;

public class SpawnEggItem extends Item {
    private final EntityType<? extends Pillager> type;

    public SpawnEggItem(EntityType<? extends Pillager> type, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.type = type;
    }

    /**
     * Unlike Minecraft's useOn(UseOnContext), this spawns at the given coordinates and returns the
     * mob.
     */
    public Pillager useOn(ServerLevel level, double x, double y, double z) {
        Pillager mob = type.create(level);
        mob.setPos(x, y, z);
        mob.finalizeSpawn(level, new DifficultyInstance(), MobSpawnType.SPAWN_EGG, null);
        level.addFreshEntity(mob);
        return mob;
    }
}
