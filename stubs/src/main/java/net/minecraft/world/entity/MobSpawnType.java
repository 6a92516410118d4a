// Minecraft stand-in.
package net.minecraft.world.entity;

public enum MobSpawnType { SPAWN_EGG }
