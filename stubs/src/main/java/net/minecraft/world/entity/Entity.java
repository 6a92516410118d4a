// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    protected boolean noGravity;
    private boolean removed;
    public int tickCount;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level level() { return level; }
    /**
     * Only counts ticks; Minecraft's tick also runs the base per-tick updates.
     */
    public void tick() { tickCount++; }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public Vec3 position() { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public double getEyeY() { return getY() + type.height * 0.85D; }

    public AABB getBoundingBox() {
        double half = type.width / 2.0D;
        return new AABB(getX() - half, getY(), getZ() - half, getX() + half, getY() + type.height, getZ() + half);
    }

    public double distanceToSqr(Vec3 point) { return position.subtract(point).lengthSqr(); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }

    // No entity in the stand-in turns, so every entity looks along +z.
    public Vec3 getLookAngle() { return new Vec3(0.0D, 0.0D, 1.0D); }
    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
    public boolean hurt(DamageSource source, float amount) { return false; }
    /**
     * A new set per call, where Minecraft shares the level's damage sources.
     */
    public DamageSource.Sources damageSources() { return new DamageSource.Sources(); }
    /**
     * A plain name here, where Minecraft returns SoundSource.NEUTRAL.
     */
    public String getSoundSource() { return "neutral"; }
    public boolean isAlive() { return !removed; }
    public boolean isRemoved() { return removed; }
    public void discard() { removed = true; }
}
