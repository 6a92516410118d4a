// Minecraft stand-in; never runs here.
package net.minecraft.world.entity.ai.goal;

public class LookAtPlayerGoal extends Goal {
    public LookAtPlayerGoal(Object... arguments) { }
}
