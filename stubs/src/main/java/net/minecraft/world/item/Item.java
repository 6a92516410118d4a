// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Item {
    final Properties properties;

    public Item(Properties properties) { this.properties = properties; }
    public ItemStack getDefaultInstance() { return new ItemStack(this); }
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) { }
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }

    /**
     * Minecraft prints the item's registry name instead.
     */
    public String toString() { return "durability " + properties.maxDamage + ", stacks of " + properties.maxStackSize; }

    public static class Properties {
        int maxDamage;
        int maxStackSize = 64;

        public Properties durability(int maxDamage) { this.maxDamage = maxDamage; this.maxStackSize = 1; return this; }
    }
}
