// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class ProjectileWeaponItem extends Item {
    public ProjectileWeaponItem(Properties properties) { super(properties); }

    public abstract InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand);
}
