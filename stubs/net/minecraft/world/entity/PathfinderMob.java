// Stand-in for Minecraft's PathfinderMob: a mob that walks by its navigation.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class PathfinderMob extends Mob {

    protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    /** Whether the navigation is following a path. */
    public boolean m_21691_() {
        return !m_21573_().m_26571_();
    }
}
