// Minecraft stand-in.
package net.minecraft.world.entity.ai.attributes;

/**
 * Plain enum values, not registered attributes.
 */
public enum Attributes { MAX_HEALTH, FOLLOW_RANGE, MOVEMENT_SPEED, ATTACK_DAMAGE }
