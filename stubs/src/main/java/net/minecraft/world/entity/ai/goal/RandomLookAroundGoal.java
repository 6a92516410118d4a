// Minecraft stand-in; never runs here.
package net.minecraft.world.entity.ai.goal;

public class RandomLookAroundGoal extends Goal {
    public RandomLookAroundGoal(Object... arguments) { }
}
