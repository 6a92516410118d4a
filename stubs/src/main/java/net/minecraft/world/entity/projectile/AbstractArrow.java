// Minecraft stand-in.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class AbstractArrow extends Entity {
    public Pickup pickup = Pickup.DISALLOWED;
    private Entity owner;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

    public void setOwner(Entity owner) {
        this.owner = owner;
        if (owner instanceof Player) {
            pickup = Pickup.ALLOWED;
        }
    }

    public Entity getOwner() { return owner; }
    public void setBaseDamage(double baseDamage) { }

    /**
     * Ignores inaccuracy, so there is no random spread, unlike Minecraft.
     */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        setDeltaMovement(new Vec3(x, y, z).normalize().scale(velocity));
    }

    public void tick() {
        super.tick();
        Vec3 from = position();
        Vec3 to = from.add(getDeltaMovement());
        // Hits the first crossed entity in list order, not the nearest as Minecraft does.
        for (Entity entity : level().entities) {
            Vec3 point = entity.getBoundingBox().clip(from, to).orElse(null);
            if (point != null && entity instanceof LivingEntity && canHitEntity(entity)) {
                onHitEntity(new EntityHitResult(entity, point));
                return;
            }
        }
        if (to.y < 0.0D) {
            onHitBlock(new BlockHitResult(from.add(to.subtract(from).scale(from.y / (from.y - to.y)))));
        } else {
            setPos(to.x, to.y, to.z);
            // No air drag here, unlike Minecraft's arrows.
            setDeltaMovement(getDeltaMovement().add(new Vec3(0.0D, noGravity ? 0.0D : -getDefaultGravity(), 0.0D)));
        }
    }

    protected double getDefaultGravity() { return 0.05D; }
    protected boolean canHitEntity(Entity target) { return target.isAlive(); }
    protected void onHitEntity(EntityHitResult result) { }
    protected void onHitBlock(BlockHitResult result) { }

    protected abstract ItemStack getDefaultPickupItem();

    public enum Pickup { DISALLOWED, ALLOWED }
}
