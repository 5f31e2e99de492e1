// Stand-in for Minecraft's GoalSelector: runs goals by priority each tick; goals sharing a flag exclude each other.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Each tick: running goals that cannot continue stop; then, in priority order (ties in insertion
 * order), idle goals whose flags are free or held by a worse-priority interruptable goal and that
 * can be used start (taking those flags from the holders, which stop); then running goals tick.
 */
public class GoalSelector {

    private final List<WrappedGoal> availableGoals = new ArrayList<>();
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

    public GoalSelector() {
    }

    public void m_25352_(int priority, Goal goal) {
        WrappedGoal wrapped = new WrappedGoal(priority, goal);
        int index = availableGoals.size();
        while (index > 0 && availableGoals.get(index - 1).m_26012_() > priority) {
            index--;
        }
        availableGoals.add(index, wrapped);
    }

    public void m_25373_() {
        for (WrappedGoal wrapped : new ArrayList<>(availableGoals)) {
            if (wrapped.m_7620_() && !wrapped.m_8045_()) {
                wrapped.m_8041_();
                release(wrapped);
            }
        }
        for (WrappedGoal wrapped : new ArrayList<>(availableGoals)) {
            if (wrapped.m_7620_() || !flagsAvailableFor(wrapped) || !wrapped.m_8036_()) {
                continue;
            }
            for (Goal.Flag flag : wrapped.m_7684_()) {
                WrappedGoal holder = lockedFlags.get(flag);
                if (holder != null && holder != wrapped) {
                    holder.m_8041_();
                    release(holder);
                }
                lockedFlags.put(flag, wrapped);
            }
            wrapped.m_8056_();
        }
        for (WrappedGoal wrapped : new ArrayList<>(availableGoals)) {
            if (wrapped.m_7620_()) {
                wrapped.m_8037_();
            }
        }
    }

    private boolean flagsAvailableFor(WrappedGoal goal) {
        for (Goal.Flag flag : goal.m_7684_()) {
            WrappedGoal holder = lockedFlags.get(flag);
            if (holder != null && holder.m_7620_() && !holder.m_26002_(goal)) {
                return false;
            }
        }
        return true;
    }

    private void release(WrappedGoal goal) {
        lockedFlags.values().removeIf(holder -> holder == goal);
    }
}
