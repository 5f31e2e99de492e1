// Stand-in for Minecraft's RandomStrollGoal: wandering; the stand-in keeps mobs still, so it never starts.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

public class RandomStrollGoal extends Goal {

    public RandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        return false;
    }
}
