// Stand-in for Minecraft's NearestAttackableTargetGoal: targets the nearest living entity of a class in follow range that passes the predicate.
package net.minecraft.world.entity.ai.goal.target;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {

    protected final Class<T> f_26048_;
    private final Predicate<LivingEntity> selector;
    protected LivingEntity f_26050_;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, mustSee, null);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, Predicate<LivingEntity> selector) {
        super(mob, mustSee);
        this.f_26048_ = targetType;
        this.selector = selector;
    }

    /** Checked every tick (no random interval in the stand-in). */
    @Override
    public boolean m_8036_() {
        m_26073_();
        return f_26050_ != null;
    }

    /** findTarget: the nearest candidate within follow range (4 blocks up and down for the search box). */
    protected void m_26073_() {
        double range = m_7623_();
        List<T> candidates = f_26135_.m_9236_().m_6443_(f_26048_,
                f_26135_.m_20191_().m_82377_(range, 4.0D, range), e -> true);
        LivingEntity best = null;
        double bestDist = range * range;
        for (T candidate : candidates) {
            if (!m_26150_(candidate)) {
                continue;
            }
            if (selector != null && !selector.test(candidate)) {
                continue;
            }
            double dist = f_26135_.m_20280_(candidate);
            if (dist <= bestDist) {
                bestDist = dist;
                best = candidate;
            }
        }
        f_26050_ = best;
    }

    @Override
    public void m_8056_() {
        f_26135_.m_6710_(f_26050_);
        f_26137_ = f_26050_;
        super.m_8056_();
    }
}
