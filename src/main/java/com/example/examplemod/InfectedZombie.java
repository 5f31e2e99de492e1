/*
 * Ordinary infected zombie with GeckoLib animation and two synced per-entity values: a texture
 * seed and a claw colour type. Both are registered as 0 and rolled once on the server when the
 * zombie joins the world with seed 0. They are written to the entity's save tag and read back on
 * load. The claw colour decides the hard-mode health that InfectedZombieBase applies, so the roll
 * has to happen before the base class's onAddedToWorld. The animation controller switches between
 * a walk loop and an idle loop depending on movement.
 */
package com.example.examplemod;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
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
public class InfectedZombie extends InfectedZombieBase implements GeoEntity {
    /**
     * Synced integer keyed to this class and read by getTextureSeed; 0 marks a zombie whose seed
     * has not been rolled.
     */
    private static final EntityDataAccessor<Integer> TEXTURE_SEED =
        SynchedEntityData.m_135353_(InfectedZombie.class, EntityDataSerializers.f_135028_);
    /**
     * Synced index into COLOR_RARITY_WEIGHTS: 0, 1 or 2 after a roll, and 0 until then.
     */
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

    /**
     * One GeckoLib animation cache per entity, created with the entity and handed out by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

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
     * 加入世界时（服务端）：首次随机种子和爪色，再由基类按爪色给困难模式血量
     */
    @Override
    public void onAddedToWorld() {
        // A loaded zombie already holds its saved seed, so it is never rolled twice.
        if (!this.m_9236_().f_46443_ && this.f_19804_.m_135370_(TEXTURE_SEED) == 0) {
            // The seed is 1 plus a value in 0..99, so it lies in 1..100 and can never equal the 0
            // marker.
            this.f_19804_.m_135381_(TEXTURE_SEED, 1 + this.f_19796_.m_188503_(SEED_RANGE));
            this.f_19804_.m_135381_(CLAW_COLOR_TYPE, pickClawColorByRarity(this.f_19796_));
        }
        // Called after the roll, so getHardHealth in the base class already sees the new claw
        // colour; in hard mode a type 2 zombie is raised to 40000.
        super.onAddedToWorld();
    }

    private static int pickClawColorByRarity(RandomSource random) {
        // 0-59 gives type 0, 60-94 type 1, 95-99 type 2.
        int roll = random.m_188503_(100);
        // Walks the weights as a running total. A roll of 72 passes 60, then 72 < 95, so the
        // method returns type 1.
        int cumulative = 0;
        for (int i = 0; i < COLOR_RARITY_WEIGHTS.length; i++) {
            cumulative += COLOR_RARITY_WEIGHTS[i];
            if (roll < cumulative) return i;
        }
        // Reached only if the weights sum to less than 100; it then falls back to type 0.
        return 0;
    }

    /**
     * 困难模式血量取决于爪色类型（与ModCommands一致）
     */
    @Override
    protected double getHardHealth() {
        int colorType = getClawColorType();
        // Type 2 (the 5% colour) gets 40000 and type 1 gets 24000; type 0 or any other value gets
        // 20000.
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
        // Each key is applied only when present. A tag without TextureSeed leaves the seed at 0,
        // the value onAddedToWorld treats as not yet rolled.
        if (tag.m_128441_("TextureSeed")) {
            this.f_19804_.m_135381_(TEXTURE_SEED, tag.m_128451_("TextureSeed"));
        }
        if (tag.m_128441_("ClawColorType")) {
            this.f_19804_.m_135381_(CLAW_COLOR_TYPE, tag.m_128451_("ClawColorType"));
        }
    }

    // --- GeckoLib ---

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A single controller with a 5-tick transition between animations, driven by
        // animationPredicate.
        controllers.add(new AnimationController<>(this, "controller", 5, this::animationPredicate));
    }

    private PlayState animationPredicate(AnimationState<InfectedZombie> state) {
        // Picks the walk loop while GeckoLib reports movement and the idle loop otherwise.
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
        // Registers the base 20 health shared by all infected zombies; the claw-dependent values
        // replace it only when the entity joins a hard-mode world.
        return Zombie.m_34328_()
            .m_22268_(Attributes.f_22276_, BASE_HEALTH);
    }
}
