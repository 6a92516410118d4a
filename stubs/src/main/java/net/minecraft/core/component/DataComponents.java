// Minecraft stand-in; a component type is its value's class.
package net.minecraft.core.component;

import net.minecraft.world.item.component.CustomData;

public final class DataComponents {
    public static final Class<CustomData> CUSTOM_DATA = CustomData.class;
}
