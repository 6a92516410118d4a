// NeoForge stand-in.
package net.neoforged.fml;

import java.util.*;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    public final Map<Object, Object> registered = new HashMap<>();

    /**
     * Only records the spec; unlike NeoForge, no config file is made.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { registered.put(type, spec); }
    public <T> void registerExtensionPoint(Class<T> point, T extension) { registered.put(point, extension); }
}
