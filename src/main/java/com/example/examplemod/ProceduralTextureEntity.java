/*
 * Hostile mob whose look depends on two synced integers, a texture seed and a gray tone type. On
 * the server, when it is first added to a level, it draws a seed and rolls a tone type by weighted
 * chance. In hard mode the tone type also scales max health from a base of 30. Both values go into
 * the saved tag and come back from it, and hard-mode scaling is applied again on load. Clients
 * show random infection particles.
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
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ProceduralTextureEntity extends Monster {
    /**
     * Synced data: the server sets it and clients read the same value through the getters.
     */
    private static final EntityDataAccessor<Integer> TEXTURE_SEED = 
        SynchedEntityData.m_135353_(ProceduralTextureEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> GRAY_TONE_TYPE = 
        SynchedEntityData.m_135353_(ProceduralTextureEntity.class, EntityDataSerializers.f_135028_);
    
    // 稀有度权重：类型0占70%，类型1占25%，类型2占5%
    private static final int[] GRAY_RARITY_WEIGHTS = {70, 25, 5};
    // 血量倍数：类型0为100%血量，类型1为120%血量，类型2为200%血量
    private static final double[] HEALTH_MULTIPLIERS = {1.0, 1.2, 2.0};

    public ProceduralTextureEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // 0 and -1 mark the seed and the tone type as not yet chosen; onAddedToWorld replaces them
        // on the server.
        this.f_19804_.m_135372_(TEXTURE_SEED, 0);
        this.f_19804_.m_135372_(GRAY_TONE_TYPE, -1);
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        if (!this.m_9236_().f_46443_) {
            // 为贴图生成生成随机种子
            if (this.f_19804_.m_135370_(TEXTURE_SEED) == 0) {
                this.f_19804_.m_135381_(TEXTURE_SEED, this.f_19796_.m_188503_(Integer.MAX_VALUE));
            }
            
            // 按稀有度随机选择灰色调类型
            if (this.f_19804_.m_135370_(GRAY_TONE_TYPE) == -1) {
                // Reached only while the type is still -1, so a type already set, such as one read
                // from the saved tag, is not rolled again and health is not rescaled here.
                int grayToneType = pickGrayToneByRarity(this.f_19796_);
                this.f_19804_.m_135381_(GRAY_TONE_TYPE, grayToneType);
                
                // 困难模式下根据灰色调类型调整血量
                if (Config.isHardMode(this.m_9236_())) {
                    applyHealthMultiplier(grayToneType);
                }
            }
        }
    }
    
    /**
     * Walks a running total of GRAY_RARITY_WEIGHTS, which sum to 100 to match the roll of 0 to 99.
     * A roll of 80 passes 70 and falls under 95, giving type 1; a roll of 99 falls under 100,
     * giving type 2.
     */
    private int pickGrayToneByRarity(RandomSource random) {
        int roll = random.m_188503_(100);
        int cumulative = 0;
        for (int i = 0; i < GRAY_RARITY_WEIGHTS.length; i++) {
            cumulative += GRAY_RARITY_WEIGHTS[i];
            if (roll < cumulative) return i;
        }
        // Reached only if the weights sum to less than 100.
        return 0; // 默认返回类型0
    }
    
    private void applyHealthMultiplier(int grayToneType) {
        // The index isn't checked here; both callers pass 0 to 2, and the tag path checks the
        // range first. With the base of 30, the multipliers give 30, 36 or 60.
        double multiplier = HEALTH_MULTIPLIERS[grayToneType];
        double baseHealth = 30.0; // 基础血量
        double newMaxHealth = baseHealth * multiplier;
        
        m_21051_(Attributes.f_22276_).m_22100_(newMaxHealth);
        // Current health is set to the new maximum; the tag-reading path then puts the saved
        // health back.
        m_21153_((float)newMaxHealth);
    }

    public int getTextureSeed() {
        return this.f_19804_.m_135370_(TEXTURE_SEED);
    }
    
    public int getGrayToneType() {
        return this.f_19804_.m_135370_(GRAY_TONE_TYPE);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("TextureSeed", getTextureSeed());
        tag.m_128405_("GrayToneType", getGrayToneType());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A key missing from the tag leaves its default marker in place, so onAddedToWorld will
        // draw that value.
        if (tag.m_128441_("TextureSeed")) {
            this.f_19804_.m_135381_(TEXTURE_SEED, tag.m_128451_("TextureSeed"));
        }
        if (tag.m_128441_("GrayToneType")) {
            int grayToneType = tag.m_128451_("GrayToneType");
            this.f_19804_.m_135381_(GRAY_TONE_TYPE, grayToneType);
            // 恢复血量倍数
            if (grayToneType >= 0 && grayToneType < HEALTH_MULTIPLIERS.length && Config.isHardMode(this.m_9236_())) {
                // Runs only in hard mode and only for types 0 to 2; any other stored type is kept
                // in the synced data but leaves health unchanged.
                applyHealthMultiplier(grayToneType);
                if (tag.m_128441_("Health")) this.m_21153_(tag.m_128457_("Health"));
            }
        }
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take precedence, and the two look goals share priority 8.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        // Targeting answers whoever hurt the mob before it looks for the nearest player.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // 在客户端显示感染粒子效果
        if (this.m_9236_().f_46443_ && this.f_19796_.m_188503_(8) == 0) {
            // Runs on the client only, with a one in eight chance each tick. x and z shift by
            // (random − 0.5) × m_20205_, at most half of it to either side; with 0.6, x moves
            // between −0.3 and +0.3. y adds random × m_20206_.
            double x = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * this.m_20205_();
            double y = this.m_20186_() + this.f_19796_.m_188500_() * this.m_20206_();
            double z = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * this.m_20205_();
            this.m_9236_().m_7106_(
                DropletInfectionMod.INFECTION_PARTICLE.get(),
                x, y, z,
                0.0, 0.03, 0.0
            );
        }
    }

    /**
     * This 30 is the same base health that applyHealthMultiplier scales, so change both together.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 30.0D)
                .m_22268_(Attributes.f_22281_, 4.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22277_, 30.0D)
                .m_22268_(Attributes.f_22284_, 2.0D);
    }
}
