// Stand-in for Minecraft's PathNavigation: walks the mob in a straight line to a point or an entity at its movement speed.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

/**
 * No pathfinding: a path is the target itself. Each tick the mob is asked to move horizontally
 * toward it by (movement speed x speed modifier) blocks, never past it. A point path is done
 * within 0.5 blocks (horizontally) or after 20 ticks without progress; an entity path keeps
 * following (standing still when close) until stopped or the entity is gone. A target counts as
 * reachable within the follow range (16 when the mob has none).
 */
public abstract class PathNavigation {

    protected final Mob f_26494_;
    protected final Level f_26495_;
    protected Path f_26496_;
    protected double f_26497_;
    private boolean canFloat;
    private int stuckTicks;

    protected PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
        this.f_26495_ = level;
    }

    private double range() {
        return f_26494_.m_21051_(Attributes.f_22277_) != null ? f_26494_.m_21133_(Attributes.f_22277_) : 16.0D;
    }

    private boolean reachable(Vec3 target, int accuracy) {
        double dx = target.f_82479_ - f_26494_.m_20185_();
        double dy = target.f_82480_ - f_26494_.m_20186_();
        double dz = target.f_82481_ - f_26494_.m_20189_();
        double range = range() + accuracy;
        return dx * dx + dz * dz <= range * range && Math.abs(dy) <= range;
    }

    /** createPath to a block (its bottom centre). */
    public Path m_7864_(BlockPos pos, int accuracy) {
        if (pos == null) {
            return null;
        }
        Vec3 point = Vec3.m_82539_(pos);
        return new Path(point, null, pos, reachable(point, accuracy));
    }

    /** createPath to an entity. */
    public Path m_6570_(Entity entity, int accuracy) {
        if (entity == null) {
            return null;
        }
        return new Path(null, entity, entity.m_20183_(), reachable(entity.m_20182_(), accuracy));
    }

    public boolean m_26519_(double x, double y, double z, double speedModifier) {
        Vec3 point = new Vec3(x, y, z);
        return m_26536_(new Path(point, null, BlockPos.m_274561_(x, y, z), reachable(point, 1)), speedModifier);
    }

    public boolean m_5624_(Entity entity, double speedModifier) {
        return m_26536_(m_6570_(entity, 1), speedModifier);
    }

    /** Follows the path (null stops); true when a path was taken. */
    public boolean m_26536_(Path path, double speedModifier) {
        if (path == null) {
            this.f_26496_ = null;
            return false;
        }
        this.f_26496_ = path;
        this.f_26497_ = speedModifier;
        this.stuckTicks = 0;
        return true;
    }

    /** isDone: no path, or the path is finished. */
    public boolean m_26571_() {
        return f_26496_ == null || f_26496_.m_77392_();
    }

    public void m_26573_() {
        this.f_26496_ = null;
    }

    public void m_7008_(boolean canFloat) {
        this.canFloat = canFloat;
    }

    /** tick: one step toward the target. */
    public void m_7638_() {
        Path path = f_26496_;
        if (path == null || path.m_77392_()) {
            return;
        }
        Entity followed = path.targetEntity();
        if (followed != null && (followed.m_213877_() || followed.m_9236_() != f_26494_.m_9236_())) {
            path.setDone();
            return;
        }
        Vec3 target = path.currentTarget();
        double dx = target.f_82479_ - f_26494_.m_20185_();
        double dz = target.f_82481_ - f_26494_.m_20189_();
        double distance = Math.sqrt(dx * dx + dz * dz);
        double arrive = followed != null
                ? Math.max(0.5D, (f_26494_.m_20205_() + followed.m_20205_()) / 2.0D)
                : 0.5D;
        if (distance <= arrive) {
            if (followed == null) {
                path.setDone();
            }
            return;
        }
        double speed = f_26494_.m_21133_(Attributes.f_22279_) * f_26497_;
        double step = Math.min(distance - (followed != null ? arrive : 0.0D), speed);
        if (step <= 1.0E-6D) {
            stuck(path, followed);
            return;
        }
        f_26494_.setWantedMotion(dx / distance * step, dz / distance * step);
        float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0D);
        f_26494_.m_146922_(yaw);
        f_26494_.m_5616_(yaw);
        if (f_26494_.isHorizontallyBlocked()) {
            stuck(path, followed);
        } else {
            stuckTicks = 0;
        }
    }

    private void stuck(Path path, Entity followed) {
        if (++stuckTicks >= 20 && followed == null) {
            path.setDone();
        }
    }
}
