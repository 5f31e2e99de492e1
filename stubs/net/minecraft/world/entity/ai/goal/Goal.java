// Stand-in for Minecraft's Goal: one behaviour a goal selector may run (canUse, start, tick, canContinueToUse, stop) and the control flags it holds.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {

    private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    protected Goal() {
    }

    public abstract boolean m_8036_();

    public boolean m_8045_() {
        return m_8036_();
    }

    /** isInterruptable: a goal of better priority may take its flags. */
    public boolean m_6767_() {
        return true;
    }

    public void m_8056_() {
    }

    public void m_8041_() {
    }

    public void m_8037_() {
    }

    public void m_7021_(EnumSet<Flag> flags) {
        this.flags.clear();
        this.flags.addAll(flags);
    }

    public EnumSet<Flag> m_7684_() {
        return flags;
    }

    /** adjustedTickDelay: selectors update every tick, so ticks are kept as they are. */
    protected int m_186073_(int ticks) {
        return ticks;
    }

    /** reducedTickDelay: kept as it is for the same reason. */
    protected static int m_183277_(int ticks) {
        return ticks;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    public enum Flag {
        MOVE,
        LOOK,
        JUMP,
        TARGET
    }
}
