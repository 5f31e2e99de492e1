package com.example.examplemod;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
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

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * 普通感染僵尸
 * GeckoLib动画，贴图种子与爪色类型在服务端加入世界时随机一次并同步、保存
 */
public class InfectedZombie extends Zombie implements InfectedEntity, GeoEntity {
    private static final EntityDataAccessor<Integer> TEXTURE_SEED =
        SynchedEntityData.m_135353_(InfectedZombie.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> CLAW_COLOR_TYPE =
        SynchedEntityData.m_135353_(InfectedZombie.class, EntityDataSerializers.f_135028_);

    // 爪色稀有度权重：红60%，绿35%，紫5%（与InfectedZombieTextureManager一致）
    private static final int[] COLOR_RARITY_WEIGHTS = {60, 35, 5};
    /**
     * The seed does not change the texture's pixels, but every distinct seed makes the client
     * build and keep one more texture, so the range stays small. 0 means "not rolled yet".
     */
    private static final int SEED_RANGE = 100;
    private static final double BASE_HEALTH = 20.0D;

    // GeckoLib动画名（animations/entity/infected_zombie.animation.json）
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("animation.infected_zombie.walk");
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.infected_zombie.idle");

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    // 精神控制
    protected boolean mindControlled = false;
    protected MindMotherBase mindMother = null;

    public InfectedZombie(EntityType<? extends InfectedZombie> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(TEXTURE_SEED, 0);
        this.f_19804_.m_135372_(CLAW_COLOR_TYPE, 0);
    }

    /**
     * 加入世界时（服务端）：首次随机种子和爪色；困难模式下按爪色提升血量
     */
    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        if (this.m_9236_().f_46443_) {
            return;
        }
        // A loaded zombie already holds its saved seed, so it is never rolled twice.
        if (this.f_19804_.m_135370_(TEXTURE_SEED) == 0) {
            this.f_19804_.m_135381_(TEXTURE_SEED, 1 + this.f_19796_.m_188503_(SEED_RANGE));
            this.f_19804_.m_135381_(CLAW_COLOR_TYPE, pickClawColorByRarity(this.f_19796_));
        }
        // Raised only while below the hard value, so a reload does not heal the zombie again.
        double hardHealth = getHardHealth();
        if (this.m_6084_() && Config.isHardMode(this.m_9236_()) && this.m_21233_() < hardHealth) {
            AttributeUtil.setMaxHealthDirect(this, hardHealth);
        }
    }

    private static int pickClawColorByRarity(RandomSource random) {
        // 0-59 gives type 0, 60-94 type 1, 95-99 type 2.
        int roll = random.m_188503_(100);
        int cumulative = 0;
        for (int i = 0; i < COLOR_RARITY_WEIGHTS.length; i++) {
            cumulative += COLOR_RARITY_WEIGHTS[i];
            if (roll < cumulative) return i;
        }
        return 0;
    }

    /**
     * 困难模式血量取决于爪色类型（与ModCommands一致）
     */
    private double getHardHealth() {
        int colorType = getClawColorType();
        if (colorType == 2) return 40000.0D;
        if (colorType == 1) return 24000.0D;
        return 20000.0D;
    }

    public int getTextureSeed() {
        return this.f_19804_.m_135370_(TEXTURE_SEED);
    }

    public int getClawColorType() {
        return this.f_19804_.m_135370_(CLAW_COLOR_TYPE);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("TextureSeed", getTextureSeed());
        tag.m_128405_("ClawColorType", getClawColorType());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("TextureSeed")) {
            this.f_19804_.m_135381_(TEXTURE_SEED, tag.m_128451_("TextureSeed"));
        }
        if (tag.m_128441_("ClawColorType")) {
            this.f_19804_.m_135381_(CLAW_COLOR_TYPE, tag.m_128451_("ClawColorType"));
        }
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new ZombieAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // 被精神控制且母体存活时，不自行选择目标
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true,
            entity -> !followsMother()));
    }

    @Override
    public void m_8119_() {
        if (!this.m_9236_().f_46443_) {
            updateMindControl();
        }

        // 客户端粒子效果
        if (this.m_9236_().f_46443_ && this.f_19796_.m_188503_(8) == 0) {
            double x = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * this.m_20205_();
            double y = this.m_20186_() + this.f_19796_.m_188500_() * this.m_20206_();
            double z = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * this.m_20205_();
            this.m_9236_().m_7106_((ParticleOptions) DropletInfectionMod.INFECTION_PARTICLE.get(), x, y, z, 0.0D, 0.05D, 0.0D);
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
        if (this.mindMother == null || !this.mindMother.m_6084_() || this.mindMother.m_213877_()
            || this.m_20280_(this.mindMother) > 3600.0D) {
            this.mindControlled = false;
            this.mindMother = null;
        } else if (this.mindMother.m_5448_() != null && this.mindMother.m_5448_().m_6084_()) {
            this.m_6710_(this.mindMother.m_5448_());
        }
    }

    private boolean followsMother() {
        return this.mindControlled && this.mindMother != null && this.mindMother.m_6084_();
    }

    /**
     * 攻击命中后施加感染（困难模式下为致命感染）
     */
    @Override
    public boolean m_7327_(Entity target) {
        boolean result = super.m_7327_(target);
        if (result && target instanceof LivingEntity living) {
            if (Config.isHardMode(this.m_9236_())) {
                InfectionNBTUtil.setFatalInfection(living);
            } else {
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
            return false;
        }
        return super.m_6469_(source, amount);
    }

    // --- 精神控制系统 ---

    public void setMindControlled(boolean controlled) {
        this.mindControlled = controlled;
    }

    public boolean isMindControlled() {
        return this.mindControlled;
    }

    public void setMindMother(MindMotherBase mother) {
        this.mindMother = mother;
    }

    public MindMotherBase getMindMother() {
        return this.mindMother;
    }

    // --- GeckoLib ---

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "controller", 5, this::animationPredicate));
    }

    private PlayState animationPredicate(AnimationState<InfectedZombie> state) {
        return state.setAndContinue(state.isMoving() ? WALK : IDLE);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    /**
     * 属性构建：最大生命值20（困难模式下由爪色决定）
     */
    public static AttributeSupplier.Builder m_34328_() {
        return Zombie.m_34328_()
            .m_22268_(Attributes.f_22276_, BASE_HEALTH);
    }
}
