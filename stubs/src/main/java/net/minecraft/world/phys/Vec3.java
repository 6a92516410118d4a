// Minecraft stand-in.
package net.minecraft.world.phys;

public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0.0D, 0.0D, 0.0D);

    public final double x;
    public final double y;
    public final double z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 add(Vec3 other) { return new Vec3(x + other.x, y + other.y, z + other.z); }
    public Vec3 subtract(Vec3 other) { return new Vec3(x - other.x, y - other.y, z - other.z); }
    public Vec3 scale(double factor) { return multiply(factor, factor, factor); }
    public Vec3 multiply(double factorX, double factorY, double factorZ) { return new Vec3(x * factorX, y * factorY, z * factorZ); }
    public double lengthSqr() { return x * x + y * y + z * z; }
    /**
     * A zero vector gives NaN parts here; Minecraft returns ZERO for very short vectors.
     */
    public Vec3 normalize() { return scale(1.0D / Math.sqrt(lengthSqr())); }
}
