// Stand-in for Minecraft's Path: a straight-line route to a point or an entity, with its reachability and done flag.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** No nodes: the navigation walks straight toward the target (the entity's current position when following one). */
public class Path {

    private final Vec3 targetPoint;
    private final Entity targetEntity;
    private final BlockPos target;
    private final boolean reached;
    private boolean done;

    /** Stand-in ctor: a route to a point (targetEntity null) or to an entity. */
    public Path(Vec3 targetPoint, Entity targetEntity, BlockPos target, boolean reached) {
        this.targetPoint = targetPoint;
        this.targetEntity = targetEntity;
        this.target = target;
        this.reached = reached;
    }

    /** canReach: the path ends at the target. */
    public boolean m_77403_() {
        return reached;
    }

    /** isDone: the walker has arrived (or gave up). */
    public boolean m_77392_() {
        return done;
    }

    /** Stand-in: marks the path finished. */
    public void setDone() {
        this.done = true;
    }

    /** Stand-in: where to walk now (the followed entity's position, or the fixed point). */
    public Vec3 currentTarget() {
        return targetEntity != null ? targetEntity.m_20182_() : targetPoint;
    }

    /** Stand-in: the followed entity, or null. */
    public Entity targetEntity() {
        return targetEntity;
    }

    @Override
    public String toString() {
        return "Path{target=" + target + ", reached=" + reached + ", done=" + done + "}";
    }
}
