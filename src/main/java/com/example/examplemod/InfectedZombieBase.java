/*
 * Shared zombie-derived behaviour for infected mobs, where each subclass supplies only its
 * hard-mode health. On joining the world, max health is raised to that value in hard mode. Every
 * server tick first updates mind control, which either copies a mother's target or drops the link;
 * the player-targeting goal stands down while a live mother is being followed. Successful hits tag
 * the victim with infection, fatal in hard mode, and a fixed list of damage types is refused.
 */
package com.example.examplemod;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.ZombieAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * 以僵尸为基础的感染生物（感染僵尸、无脑生物、感染村民、感染卫道士）
 * 感染阵营的共同行为：精神控制、命中感染、伤害免疫、困难模式血量
 */
public abstract class InfectedZombieBase extends Zombie implements InfectedEntity {

    // 精神控制
    protected boolean mindControlled = false;
    /**
     * Set from outside through setMindMother, together with setMindControlled; updateMindControl
     * clears it once the link breaks.
     */
    protected MindMotherBase mindMother = null;

    protected InfectedZombieBase(EntityType<? extends InfectedZombieBase> type, Level level) {
        super(type, level);
    }

    /**
     * 困难模式血量（与ModCommands的难度指令一致）
     */
    protected abstract double getHardHealth();

    /**
     * 加入世界时：困难模式下血量提升到困难血量
     */
    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        // Raised only while below the hard value, so a reload does not heal it again.
        double hardHealth = getHardHealth();
        // Server side and living entities only. For example, a hard-mode InfectedVillager with max
        // health 20 is raised to 2000, while one already at 2000 is left alone.
        if (!this.m_9236_().f_46443_ && this.m_6084_() && Config.isHardMode(this.m_9236_())
            && this.m_21233_() < hardHealth) {
            AttributeUtil.setMaxHealthDirect(this, hardHealth);
        }
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take priority: floating and attacking come before wandering and looking
        // around.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new ZombieAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        // Retaliating against whoever hurt it comes first and has no mind-control filter.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // 被精神控制且母体存活时，不自行选择目标
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true,
            entity -> !followsMother()));
    }

    @Override
    public void m_8119_() {
        if (!this.m_9236_().f_46443_) {
            // Runs before super, so a target copied from the mother is already set when the
            // zombie's own tick runs.
            updateMindControl();
        }

        super.m_8119_();
    }

    /**
     * 精神控制：跟随母体的目标；母体死亡、移除或距离超过60格时解除控制
     */
    private void updateMindControl() {
        if (!this.mindControlled) {
            return;
        }
        // 3600 is 60 squared, so the link breaks beyond 60 blocks. A dead, removed or missing
        // mother also frees the zombie, and both fields are reset together.
        if (this.mindMother == null || !this.mindMother.m_6084_() || this.mindMother.m_213877_()
            || this.m_20280_(this.mindMother) > 3600.0D) {
            this.mindControlled = false;
            this.mindMother = null;
        } else if (this.mindMother.m_5448_() != null && this.mindMother.m_5448_().m_6084_()) {
            // Only a living target is copied; if the mother has none, the zombie keeps whatever
            // target it already had.
            this.m_6710_(this.mindMother.m_5448_());
        }
    }

    private boolean followsMother() {
        // Unlike updateMindControl, this checks only the flag and whether the mother is alive, not
        // distance or removal.
        return this.mindControlled && this.mindMother != null && this.mindMother.m_6084_();
    }

    /**
     * 攻击命中后施加感染（困难模式下为致命感染）
     */
    @Override
    public boolean m_7327_(Entity target) {
        boolean result = super.m_7327_(target);
        // Infection is applied only when the underlying attack reports success and the target is a
        // living entity.
        if (result && target instanceof LivingEntity living) {
            if (Config.isHardMode(this.m_9236_())) {
                InfectionNBTUtil.setFatalInfection(living);
            } else {
                // setInfection leaves an existing fatal mark in place, so a normal-mode hit never
                // lowers it.
                InfectionNBTUtil.setInfection(living);
            }
        }
        return result;
    }

    @Override
    public boolean m_6126_() {
        return false;
    }

    @Override
    public boolean m_5825_() {
        return true;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // 与AdvancedEntity相同的免疫伤害类型
        if (source.m_276093_(DamageTypes.f_268631_) || source.m_276093_(DamageTypes.f_268468_) ||
            source.m_276093_(DamageTypes.f_268684_) || source.m_276093_(DamageTypes.f_268428_) ||
            source.m_276093_(DamageTypes.f_268556_) || source.m_276093_(DamageTypes.f_268546_) ||
            source.m_276093_(DamageTypes.f_268722_)) {
            // Returning false refuses these damage types before the normal zombie damage handling
            // in super runs.
            return false;
        }
        return super.m_6469_(source, amount);
    }

    // --- 精神控制系统 ---

    public void setMindControlled(boolean controlled) {
        this.mindControlled = controlled;
    }

    public void setMindMother(MindMotherBase mother) {
        this.mindMother = mother;
    }
}
