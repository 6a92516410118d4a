// Minecraft stand-in; never runs here.
package net.minecraft.world.entity.ai.goal;

public class FloatGoal extends Goal {
    public FloatGoal(Object... arguments) { }
}
