// NeoForge stand-in.
package net.neoforged.neoforge.event;

import java.util.function.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
    private final ResourceLocation tabKey;
    private final Consumer<Item> output;

    public BuildCreativeModeTabContentsEvent(ResourceLocation tabKey, Consumer<Item> output) {
        this.tabKey = tabKey;
        this.output = output;
    }

    /**
     * A ResourceLocation here; NeoForge returns a ResourceKey.
     */
    public ResourceLocation getTabKey() { return tabKey; }
    public void accept(Supplier<? extends Item> item) { output.accept(item.get()); }
}
