/*
 * Immobile mother that spawns infected mobs beside itself on two server-tick timers and evolves
 * through stages as brains are added. Each tier supplies base health and damage, both spawn
 * intervals and an extra per-tick hook. The base class counts ticks, spawns an InfectedZombie or
 * AdvancedEntity at each interval, then runs the hook. Brain count and stage are saved, hard mode
 * multiplies max health by 100 on joining the world, and hits infect targets. Listed damage types
 * are refused, and pushing, knockback and horizontal travel are all cancelled.
 */
package com.example.examplemod;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * 总母体基类
 * 定时生成普通感染僵尸与进阶体，脑子系统与进化阶段；不可移动，免疫部分伤害，命中感染
 */
public abstract class OverlordMotherBase extends InfectionMotherBase {

    // 生成计时器
    protected int spawnTick = 0;
    /**
     * Both timers count server ticks and are not written to the save tag, so they restart at 0
     * after a reload.
     */
    protected int advancedSpawnTick = 0;

    // 脑子收集
    protected int brainCount = 0;
    /**
     * Entry n is the total brain count needed to leave stage n (same table as SummonMotherBase).
     */
    protected static final int[] EVOLUTION_THRESHOLDS = {0, 150, 400, 800, 1600};
    /**
     * Stage ceiling; addBrain and getBrainsToNextStage only index EVOLUTION_THRESHOLDS below it,
     * so at most entry 4 is read.
     */
    protected static final int MAX_MOTHER_STAGE = 5;

    /**
     * getBaseHealth is called here, before the tier's constructor body runs, so tiers return a
     * constant.
     */
    public OverlordMotherBase(EntityType<? extends OverlordMotherBase> type, Level level) {
        super(type, level);
        // Sets current health to the tier's base value, for example 100 for tier 1.
        this.m_21153_(getBaseHealth());
    }

    /**
     * 加入世界时：困难模式下血量为基础血量×100. Raised only while below that, so a reload does not
     * heal it again.
     */
    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        // For tier 1 in hard mode: 100 × 100 = 10000, applied only on the server and only while
        // the mother is alive.
        if (!this.m_9236_().f_46443_ && this.m_6084_() && Config.isHardMode(this.m_9236_())
            && this.m_21233_() < getBaseHealth() * 100.0) {
            AttributeUtil.setMaxHealthDirect(this, getBaseHealth() * 100.0);
        }
    }

    protected abstract float getBaseDamage();

    /**
     * Ticks between two ordinary infected zombies.
     */
    protected abstract int getSpawnInterval();

    /**
     * Ticks between two advanced entities; ModCommands prints it in seconds.
     */
    public abstract int getAdvancedSpawnInterval();

    /**
     * Runs every server tick, after the spawn timers.
     */
    protected abstract void doTierSpecificLogic();

    @Override
    protected void m_8099_() {
        // 不注册任何AI
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (!this.m_9236_().f_46443_) {
            // 普通感染僵尸生成
            spawnTick++;
            // With a 1000-tick interval, the counter reaches 1000 on the 1000th server tick,
            // spawns one InfectedZombie and resets to 0.
            if (spawnTick >= getSpawnInterval()) {
                spawnTick = 0;
                spawnBeside(new InfectedZombie(DropletInfectionMod.INFECTED_ZOMBIE.get(), this.m_9236_()));
            }

            // 进阶体生成
            advancedSpawnTick++;
            if (advancedSpawnTick >= getAdvancedSpawnInterval()) {
                advancedSpawnTick = 0;
                // Uses the tier's advanced interval, for example 2400 ticks for tier 1, and runs
                // independently of the regular timer.
                spawnBeside(new AdvancedEntity(DropletInfectionMod.ADVANCED_ENTITY.get(), this.m_9236_()));
            }

            doTierSpecificLogic();
        }
    }

    /**
     * 在母体旁边（X/Z各±3格，同一高度）生成实体
     */
    private void spawnBeside(Mob mob) {
        // (random − 0.5) × 6 lies in [−3, 3), so a random value of 0.9 places the mob 2.4 blocks
        // along +X from the mother.
        double x = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * 6.0;
        double z = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * 6.0;
        // The mob is placed at the mother's Y and added to the same level at once.
        mob.m_6034_(x, this.m_20186_(), z);
        this.m_9236_().m_7967_(mob);
    }

    // ========== 脑子与进化 ==========

    /**
     * Brains are cumulative; each brain allows at most one stage-up.
     */
    public void addBrain() {
        brainCount++;
        // Checks the threshold for the current stage: at stage 1, the 150th brain moves the mother
        // to stage 2.
        if (motherStage < MAX_MOTHER_STAGE && brainCount >= EVOLUTION_THRESHOLDS[motherStage]) {
            motherStage++;
        }
    }

    public int getBrainCount() {
        return brainCount;
    }

    public int getMaxMotherStage() {
        return MAX_MOTHER_STAGE;
    }

    public int getBrainsToNextStage() {
        if (motherStage >= MAX_MOTHER_STAGE) {
            return 0;
        }
        // At stage 2 with 200 brains, this gives 400 − 200 = 200; the max guards against a count
        // already past the threshold.
        return Math.max(0, EVOLUTION_THRESHOLDS[motherStage] - brainCount);
    }

    @Override
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        nbt.m_128405_("BrainCount", brainCount);
        nbt.m_128405_("MotherStage", motherStage);
    }

    @Override
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        brainCount = nbt.m_128451_("BrainCount");
        // Both values are read unconditionally, so a tag written by m_7380_ restores evolution
        // progress exactly.
        motherStage = nbt.m_128451_("MotherStage");
    }

    // ========== 攻击与伤害 ==========

    @Override
    public boolean m_7327_(Entity target) {
        boolean result = super.m_7327_(target);
        // Same rule as InfectedZombieBase: infection is applied only after a successful hit on a
        // living target, and it is fatal in hard mode.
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
        // 免疫的伤害类型（与其他母体相同）
        if (source.m_276093_(DamageTypes.f_268631_) || source.m_276093_(DamageTypes.f_268468_) ||
            source.m_276093_(DamageTypes.f_268684_) || source.m_276093_(DamageTypes.f_268428_) ||
            source.m_276093_(DamageTypes.f_268556_) || source.m_276093_(DamageTypes.f_268546_) ||
            source.m_276093_(DamageTypes.f_268722_)) {
            // Returning false refuses these damage types outright; all others go through the
            // normal zombie handling.
            return false;
        }
        return super.m_6469_(source, amount);
    }

    // ========== 不可移动 ==========

    @Override
    public void m_7334_(Entity entity) {
        // 不被其他实体推动
    }

    @Override
    protected void m_7324_(Entity entity) {
        // 不推动其他实体
    }

    @Override
    public boolean m_6094_() {
        // Reports itself as not pushable, alongside the emptied push methods above.
        return false;
    }

    @Override
    public void m_147240_(double strength, double x, double z) {
        // 不被击退
    }

    @Override
    public boolean m_20068_() {
        // Always false, so the travel override below always adds gravity.
        return false;
    }

    /**
     * 只受重力影响，禁止水平移动
     */
    @Override
    public void m_7023_(Vec3 travelVector) {
        if (this.m_6109_()) {
            if (!this.m_20068_()) {
                // Adds 0.08 of downward velocity per travel call, then moves only along Y.
                this.m_20256_(this.m_20184_().m_82520_(0.0, -0.08, 0.0));
            }
            this.m_6478_(MoverType.SELF, new Vec3(0.0, this.m_20184_().f_82480_, 0.0));
            // Horizontal velocity is dropped after the move, so any push that did reach the mother
            // is not kept.
            this.m_20256_(new Vec3(0.0, this.m_20184_().f_82480_, 0.0));
        } else {
            // When m_6109_ is false, the velocity is simply zeroed and no movement is made.
            this.m_20256_(Vec3.f_82478_);
        }
    }

    @Override
    public boolean m_8028_() {
        return false;
    }

    @Override
    public void m_6043_() {
    }

    @Override
    public boolean m_21532_() {
        return true;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    /**
     * Tiers call this from their own static m_34328_ with their (health, attack, armor).
     */
    public static AttributeSupplier.Builder createAttributes(float health, float damage, float armor) {
        // Builds on the zombie attributes and sets max health, attack and armor from the
        // arguments; the last attribute is fixed at 0.0 for every tier.
        return Zombie.m_34328_()
            .m_22268_(Attributes.f_22276_, (double) health)
            .m_22268_(Attributes.f_22281_, (double) damage)
            .m_22268_(Attributes.f_22284_, (double) armor)
            .m_22268_(Attributes.f_22279_, 0.0);
    }
}
