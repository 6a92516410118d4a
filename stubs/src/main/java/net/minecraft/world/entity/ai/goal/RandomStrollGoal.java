// Minecraft stand-in; never runs here.
package net.minecraft.world.entity.ai.goal;

public class RandomStrollGoal extends Goal {
    public RandomStrollGoal(Object... arguments) { }
}
