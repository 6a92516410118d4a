// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.world.entity.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;
    private final Map<Class<?>, Object> components = new HashMap<>();
    private int damage;

    public ItemStack(Item item) { this.item = item; }
    public Item getItem() { return item; }
    public boolean isEmpty() { return item == null; }
    public boolean is(Item other) { return item == other; }

    public <T> T getOrDefault(Class<T> type, T fallback) { return type.cast(components.getOrDefault(type, fallback)); }
    public <T> void set(Class<T> type, T value) { components.put(type, value); }
    public int getUseDuration(LivingEntity entity) { return item.getUseDuration(this, entity); }
    public int getDamageValue() { return damage; }
    /**
     * Only adds damage; unlike Minecraft, it never breaks the stack, even past durability.
     */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) { damage += amount; }
}
