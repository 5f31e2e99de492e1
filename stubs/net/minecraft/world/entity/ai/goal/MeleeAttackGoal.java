// Stand-in for Minecraft's MeleeAttackGoal: walks straight to the target (re-pathing every 7 ticks) and hits it (doHurtTarget) within reach, every 20 ticks at most.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;

public class MeleeAttackGoal extends Goal {

    protected final PathfinderMob f_25540_;
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    private int ticksUntilNextAttack;
    private int ticksUntilNextPath;

    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.f_25540_ = mob;
        this.speedModifier = speedModifier;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        return attackable(f_25540_.m_5448_());
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = f_25540_.m_5448_();
        if (!attackable(target)) {
            return false;
        }
        return followingTargetEvenIfNotSeen || !f_25540_.m_21573_().m_26571_() || f_25540_.m_142582_(target);
    }

    private static boolean attackable(LivingEntity target) {
        if (target == null || !target.m_6084_()) {
            return false;
        }
        return !(target instanceof Player player) || (!player.m_5833_() && !player.m_7500_());
    }

    @Override
    public void m_8056_() {
        f_25540_.m_21573_().m_5624_(f_25540_.m_5448_(), speedModifier);
        f_25540_.m_21561_(true);
        ticksUntilNextAttack = 0;
        // Vanilla starts this at 0 and re-paths after a random 4 to 10 ticks, longer when far;
        // here it is a fixed 7.
        ticksUntilNextPath = 7;
    }

    @Override
    public void m_8041_() {
        f_25540_.m_21561_(false);
        f_25540_.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = f_25540_.m_5448_();
        if (target == null) {
            return;
        }
        f_25540_.m_21563_().m_24960_(target, 30.0F, 30.0F);
        if (--ticksUntilNextPath <= 0) {
            ticksUntilNextPath = 7;
            f_25540_.m_21573_().m_5624_(target, speedModifier);
        }
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        m_6739_(target, f_25540_.m_20280_(target));
    }

    /** checkAndPerformAttack: hits when within reach and the cooldown is over. */
    protected void m_6739_(LivingEntity target, double distanceSqr) {
        if (distanceSqr <= m_6639_(target) && ticksUntilNextAttack <= 0) {
            ticksUntilNextAttack = m_183277_(20);
            // Unlike vanilla, the mob does not swing its arm before the hit.
            f_25540_.m_7327_(target);
        }
    }

    /** getAttackReachSqr: about two blocks plus half of both widths, squared. */
    protected double m_6639_(LivingEntity target) {
        // Vanilla instead uses the mob's width times two, squared, plus the target's width.
        double reach = 2.0D + (f_25540_.m_20205_() + target.m_20205_()) / 2.0D;
        return reach * reach;
    }
}
