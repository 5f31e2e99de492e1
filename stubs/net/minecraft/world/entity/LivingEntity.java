// Stand-in for Minecraft's LivingEntity: health (a Float synched item), attributes from the type's supplier, effects, hurt/die, jumping and gravity travel.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Health is kept only in the Float item {@link #f_20961_} of the synched data (the only Float
 * item of the chain). Max health is the MAX_HEALTH attribute's value, never clamped.
 */
public abstract class LivingEntity extends Entity {

    protected static final EntityDataAccessor<Float> f_20961_ =
            SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135029_);

    private static final double GRAVITY = 0.08D;
    private static final double JUMP_POWER = 0.42D;

    /** Head yaw. */
    public float f_20885_;
    /** deathTime: ticks since health reached 0. */
    public int f_20919_;
    /** dead: die has run. */
    protected boolean f_20890_;
    /** jumping: jump on the next AI step when on the ground. */
    protected boolean f_20899_;

    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private Entity lastHurtMob;
    private int lastHurtMobTimestamp;
    private int noJumpDelay;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.m_22297_(type);
        if (supplier == null) {
            throw new IllegalStateException("no attributes for " + type);
        }
        this.attributes = new AttributeMap(supplier);
        this.m_21153_(this.m_21233_());
        this.f_20885_ = this.m_146908_();
    }

    /** Health, knockback resistance, movement speed and armor at their defaults. */
    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_()
                .m_22266_(Attributes.f_22276_)
                .m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_)
                .m_22266_(Attributes.f_22284_);
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(f_20961_, 1.0F);
    }

    // ---------------------------------------------------------------- health and attributes

    public float m_21223_() {
        return this.f_19804_.m_135370_(f_20961_);
    }

    /** Stores health, clamped to 0..max, in the synched item. */
    public void m_21153_(float health) {
        float max = m_21233_();
        float value = health < 0.0F ? 0.0F : Math.min(health, max);
        this.f_19804_.m_135381_(f_20961_, value);
    }

    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    /** The instance, or null if this type lacks the attribute. */
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.m_22146_(attribute);
    }

    public double m_21133_(Attribute attribute) {
        return attributes.m_22181_(attribute);
    }

    public boolean m_21224_() {
        return m_21223_() <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && m_21223_() > 0.0F;
    }

    // ---------------------------------------------------------------- tick

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_213877_()) {
            return;
        }
        if (m_21224_()) {
            m_6153_();
            return;
        }
        m_8107_();
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        if (m_213877_()) {
            return;
        }
        if (!m_9236_().f_46443_) {
            m_21217_();
        }
        if (lastHurtByMob != null && (!lastHurtByMob.m_6084_() || f_19797_ - lastHurtByMobTimestamp > 100)) {
            m_6703_(null);
        }
        if (lastHurtMob != null && f_19797_ - lastHurtMobTimestamp > 100) {
            lastHurtMob = null;
        }
    }

    /** tickDeath: after 20 ticks at 0 health the entity is removed as killed. */
    protected void m_6153_() {
        f_20919_++;
        if (f_20919_ >= 20 && !m_9236_().f_46443_ && !m_213877_()) {
            m_142687_(RemovalReason.KILLED);
        }
    }

    /** aiStep: server AI, then jumping, then travel (not while riding). */
    public void m_8107_() {
        if (noJumpDelay > 0) {
            noJumpDelay--;
        }
        if (!m_9236_().f_46443_ && !m_21224_()) {
            m_6140_();
        }
        if (f_20899_) {
            if (m_20069_() || m_20077_()) {
                m_20256_(m_20184_().m_82520_(0.0D, 0.04D, 0.0D));
            } else if (m_20096_() && noJumpDelay == 0) {
                m_6135_();
                noJumpDelay = 10;
            }
        } else {
            noJumpDelay = 0;
        }
        if (!m_20159_()) {
            m_7023_(travelInput());
        }
    }

    /** serverAiStep: nothing for plain living entities; Mob runs its goals here. */
    protected void m_6140_() {
    }

    /** Stand-in: the world-space horizontal motion wanted this tick (Mob: from its navigation). */
    protected Vec3 travelInput() {
        return Vec3.f_82478_;
    }

    /**
     * travel: the input (world-space x/z motion) replaces horizontal speed when non-zero; gravity
     * pulls when not noGravity; the move lands on the ground; then the horizontal speed is damped
     * (halved on the ground, a little in the air).
     */
    public void m_7023_(Vec3 input) {
        if (!m_6109_()) {
            return;
        }
        Vec3 v = m_20184_();
        double vx = v.f_82479_;
        double vz = v.f_82481_;
        if (input.f_82479_ != 0.0D || input.f_82481_ != 0.0D) {
            vx = input.f_82479_;
            vz = input.f_82481_;
        }
        double vy = v.f_82480_;
        if (!m_20068_()) {
            vy -= GRAVITY;
        }
        m_20256_(new Vec3(vx, vy, vz));
        m_6478_(MoverType.SELF, m_20184_());
        Vec3 after = m_20184_();
        double keep = m_20096_() ? 0.5D : 0.8D;
        m_20256_(new Vec3(after.f_82479_ * keep, after.f_82480_, after.f_82481_ * keep));
    }

    /** Whether this side moves the entity: the server. */
    public boolean m_6109_() {
        return !m_9236_().f_46443_;
    }

    public void m_6862_(boolean jumping) {
        this.f_20899_ = jumping;
    }

    /** jumpFromGround: upward speed. */
    protected void m_6135_() {
        Vec3 v = m_20184_();
        m_20334_(v.f_82479_, JUMP_POWER, v.f_82481_);
    }

    public boolean m_6126_() {
        return false;
    }

    @Override
    public boolean m_6094_() {
        return m_6084_();
    }

    /** doPush: this entity pushes another; no pushing is simulated. */
    protected void m_7324_(Entity other) {
    }

    @Override
    public boolean m_6087_() {
        return !m_213877_();
    }

    /** Knockback: a velocity away from (x, z), strength less the knockback resistance; none when that is <= 0. */
    public void m_147240_(double strength, double x, double z) {
        double push = strength * (1.0D - m_21133_(Attributes.f_22278_));
        double length = Math.sqrt(x * x + z * z);
        if (push <= 0.0D || length == 0.0D) {
            return;
        }
        m_20334_(-x / length * push, m_20184_().f_82480_, -z / length * push);
    }

    @Override
    public float m_6080_() {
        return f_20885_;
    }

    @Override
    public void m_5616_(float yHeadRot) {
        this.f_20885_ = yHeadRot;
    }

    // ---------------------------------------------------------------- damage and death

    /**
     * hurt: refused when invulnerable to the source, on the client, or already dead. Records the
     * attacker, lowers health and calls die once when it reaches 0.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source) || m_9236_().f_46443_ || m_21224_()) {
            return false;
        }
        Entity attacker = source.m_7639_();
        if (attacker instanceof LivingEntity living && living != this) {
            m_6703_(living);
        }
        m_21153_(m_21223_() - amount);
        if (m_21224_()) {
            m_6667_(source);
        }
        return true;
    }

    /** die: runs once. The body is removed by tickDeath. */
    public void m_6667_(DamageSource source) {
        if (m_213877_() || f_20890_) {
            return;
        }
        f_20890_ = true;
    }

    @Override
    public void m_6074_() {
        m_6469_(m_269291_().m_269425_(), Float.MAX_VALUE);
    }

    /** doHurtTarget: plain living entities only remember the target. */
    public boolean m_7327_(Entity target) {
        m_21335_(target);
        return false;
    }

    public LivingEntity m_21188_() {
        return lastHurtByMob;
    }

    public int m_21213_() {
        return lastHurtByMobTimestamp;
    }

    public void m_6703_(LivingEntity attacker) {
        this.lastHurtByMob = attacker;
        this.lastHurtByMobTimestamp = f_19797_;
    }

    public void m_21335_(Entity target) {
        this.lastHurtMob = target instanceof LivingEntity ? target : null;
        this.lastHurtMobTimestamp = f_19797_;
    }

    /** hasLineOfSight: no ray tracing here, anything within 128 blocks is seen. */
    public boolean m_142582_(Entity other) {
        return other.m_9236_() == m_9236_() && m_20280_(other) < 128.0D * 128.0D;
    }

    // ---------------------------------------------------------------- effects

    public boolean m_7292_(MobEffectInstance effect) {
        return m_147207_(effect, null);
    }

    /** addEffect: stored (or merged into the same effect) unless canBeAffected refuses it. */
    public boolean m_147207_(MobEffectInstance effect, Entity source) {
        if (!m_7301_(effect)) {
            return false;
        }
        MobEffectInstance old = activeEffects.get(effect.m_19544_());
        if (old == null) {
            activeEffects.put(effect.m_19544_(), new MobEffectInstance(effect));
            return true;
        }
        return old.m_19558_(effect);
    }

    public boolean m_7301_(MobEffectInstance effect) {
        return true;
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return activeEffects.get(effect);
    }

    /** tickEffects: counts durations down and drops the finished ones. */
    protected void m_21217_() {
        Iterator<MobEffectInstance> it = activeEffects.values().iterator();
        while (it.hasNext()) {
            if (!it.next().m_19552_(this, () -> { })) {
                it.remove();
            }
        }
    }

    // ---------------------------------------------------------------- hands

    /** getItemInHand: nothing is ever put in a non-player's hands here. */
    public ItemStack m_21120_(InteractionHand hand) {
        return ItemStack.f_41583_;
    }

    // ---------------------------------------------------------------- saving

    @Override
    protected void m_7380_(CompoundTag tag) {
        CompoundTag attrs = new CompoundTag();
        for (AttributeInstance instance : attributes.instances()) {
            attrs.m_128347_(instance.m_22099_().m_22087_(), instance.m_22115_());
        }
        tag.m_128365_("Attributes", attrs);
        tag.m_128350_("Health", m_21223_());
        tag.m_128405_("DeathTime", f_20919_);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128425_("Attributes", 10)) {
            CompoundTag attrs = tag.m_128469_("Attributes");
            for (AttributeInstance instance : attributes.instances()) {
                String key = instance.m_22099_().m_22087_();
                if (attrs.m_128441_(key)) {
                    instance.m_22100_(attrs.m_128459_(key));
                }
            }
        }
        if (tag.m_128441_("Health")) {
            m_21153_(tag.m_128457_("Health"));
        }
        f_20919_ = tag.m_128451_("DeathTime");
    }
}
