// Minecraft stand-in.
package net.minecraft.nbt;

import java.util.HashMap;

/**
 * Holds only booleans, unlike Minecraft's CompoundTag.
 */
public class CompoundTag extends HashMap<String, Boolean> {
    public void putBoolean(String key, boolean value) { put(key, value); }
    public boolean getBoolean(String key) { return getOrDefault(key, false); }
    public CompoundTag copy() { return (CompoundTag) clone(); }
}
