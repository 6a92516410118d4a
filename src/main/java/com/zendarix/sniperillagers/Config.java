package com.zendarix.sniperillagers;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The mod's COMMON config; it has no entries yet.
 */
public class Config {
    /**
     * Built with no entries, so the spec holds no values to read.
     */
    public static final ModConfigSpec SPEC = new ModConfigSpec.Builder().build();
}
