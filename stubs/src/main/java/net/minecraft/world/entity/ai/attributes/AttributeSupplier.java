// Minecraft stand-in.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public class AttributeSupplier {
    final Map<Attributes, Double> values = new EnumMap<>(Attributes.class);

    /**
     * A missing attribute throws NullPointerException here, where Minecraft throws
     * IllegalArgumentException.
     */
    public double getValue(Attributes attribute) { return values.get(attribute); }

    public static class Builder extends AttributeSupplier {
        public Builder add(Attributes attribute, double value) { values.put(attribute, value); return this; }
        public AttributeSupplier build() { return this; }
    }
}
