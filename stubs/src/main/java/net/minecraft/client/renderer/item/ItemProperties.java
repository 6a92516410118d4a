// Minecraft stand-in.
package net.minecraft.client.renderer.item;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public final class ItemProperties {
    public static final Map<Item, Map<ResourceLocation, Function>> PROPERTIES = new HashMap<>();

    public static void register(Item item, ResourceLocation name, Function property) {
        PROPERTIES.computeIfAbsent(item, key -> new HashMap<>()).put(name, property);
    }

    /**
     * No clamped call here, unlike Minecraft's ClampedItemPropertyFunction.
     */
    public interface Function {
        float unclampedCall(ItemStack stack, Level level, LivingEntity entity, int seed);
    }
}
