// NeoForge stand-in.
package net.neoforged.neoforge.client.gui;

import net.neoforged.fml.ModContainer;

public class ConfigurationScreen {
    public final ModContainer mod;

    /**
     * Discards parent, unlike NeoForge.
     */
    public ConfigurationScreen(ModContainer mod, Object parent) { this.mod = mod; }
}
