// Minecraft stand-in.
package net.minecraft.world.phys;

import java.util.Optional;

public class AABB {
    private final double[] min;
    private final double[] max;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        min = new double[] {Math.min(x1, x2), Math.min(y1, y2), Math.min(z1, z2)};
        max = new double[] {Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2)};
    }

    public AABB inflate(double x, double y, double z) { return new AABB(min[0] - x, min[1] - y, min[2] - z, max[0] + x, max[1] + y, max[2] + z); }

    // Where the segment from..to first enters the box, if it does.
    public Optional<Vec3> clip(Vec3 from, Vec3 to) {
        double[] start = {from.x, from.y, from.z};
        double[] end = {to.x, to.y, to.z};
        double enter = 0.0D;
        double exit = 1.0D;
        for (int i = 0; i < 3; i++) {
            double toMin = (min[i] - start[i]) / (end[i] - start[i]);
            double toMax = (max[i] - start[i]) / (end[i] - start[i]);
            enter = Math.max(enter, Math.min(toMin, toMax));
            exit = Math.min(exit, Math.max(toMin, toMax));
        }
        return enter <= exit ? Optional.of(from.add(to.subtract(from).scale(enter))) : Optional.empty();
    }
}
