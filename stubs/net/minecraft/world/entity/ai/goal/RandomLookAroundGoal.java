// Stand-in for Minecraft's RandomLookAroundGoal: idle looking around; never starts in the stand-in.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {

    public RandomLookAroundGoal(Mob mob) {
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        return false;
    }
}
