// Stand-in for Minecraft's Mob: goal and target selectors, look/jump controls and navigation run each server tick; attack target; melee hit.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Mob extends LivingEntity {

    protected final GoalSelector f_21345_;
    protected final GoalSelector f_21346_;
    protected LookControl f_21365_;
    protected JumpControl f_21343_;
    protected PathNavigation f_21344_;

    private LivingEntity target;
    private Vec3 wantedMotion = Vec3.f_82478_;

    /** Makes the selectors, controls and navigation, then registers the goals. */
    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21345_ = new GoalSelector();
        this.f_21346_ = new GoalSelector();
        this.f_21365_ = new LookControl(this);
        this.f_21343_ = new JumpControl(this);
        this.f_21344_ = m_6037_(level);
        this.m_8099_();
    }

    /** Living attributes plus follow range 16. */
    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_()
                .m_22268_(Attributes.f_22277_, 16.0D);
    }

    protected PathNavigation m_6037_(Level level) {
        return new GroundPathNavigation(this, level);
    }

    /** registerGoals: none by default. */
    protected void m_8099_() {
    }

    public LivingEntity m_5448_() {
        return target;
    }

    public void m_6710_(LivingEntity target) {
        this.target = target;
    }

    public PathNavigation m_21573_() {
        return f_21344_;
    }

    public LookControl m_21563_() {
        return f_21365_;
    }

    public JumpControl m_21569_() {
        return f_21343_;
    }

    /** setAggressive: nothing reads it here. */
    public void m_21561_(boolean aggressive) {
    }

    /** serverAiStep: target goals, goals, navigation, look and jump controls. */
    @Override
    protected void m_6140_() {
        wantedMotion = Vec3.f_82478_;
        f_21346_.m_25373_();
        f_21345_.m_25373_();
        f_21344_.m_7638_();
        m_8024_();
        f_21365_.m_8128_();
        f_21343_.m_8124_();
    }

    /** customServerAiStep. */
    protected void m_8024_() {
    }

    /** Stand-in: the navigation asks for this horizontal motion this tick. */
    public void setWantedMotion(double dx, double dz) {
        this.wantedMotion = new Vec3(dx, 0.0D, dz);
    }

    @Override
    protected Vec3 travelInput() {
        return wantedMotion;
    }

    /** doHurtTarget: hurts the target by the attack-damage attribute with a mob-attack source. */
    @Override
    public boolean m_7327_(Entity target) {
        float damage = (float) m_21133_(Attributes.f_22281_);
        boolean hurt = target.m_6469_(m_269291_().m_269333_(this), damage);
        if (hurt) {
            m_21335_(target);
        }
        return hurt;
    }

    /** isPersistenceRequired: never set here. */
    public boolean m_21532_() {
        return false;
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        return true;
    }

    /** checkDespawn: nothing despawns in the stand-in. */
    public void m_6043_() {
    }

    /** shouldDespawnInPeaceful. */
    protected boolean m_8028_() {
        return false;
    }
}
