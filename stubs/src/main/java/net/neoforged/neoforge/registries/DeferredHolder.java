// NeoForge stand-in.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    final ResourceLocation id;
    Object value;

    DeferredHolder(ResourceLocation id) { this.id = id; }

    public T get() {
        if (value == null) {
            throw new IllegalStateException(id + " is not registered yet");
        }
        return (T) value;
    }
}
