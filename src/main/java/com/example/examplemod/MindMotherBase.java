/*
 * Runs a stationary zombie-based boss whose subclasses supply base health and damage, while the
 * shared server-side tick does the rest. Each tick it counts toward periodic mind control of
 * nearby infected mobs, a self-heal of 5% of max health and defender retargeting, with intervals
 * and ranges read from per-stage arrays by motherStage. Incoming damage is taken off health by
 * hand. Once enough has piled up, it knocks back nearby non-mother entities and sends infected
 * mobs within 30 blocks at the attacker, keeping them on it until it dies. addBrain feeds
 * checkEvolution, which raises motherStage one step per call and rewrites the health, damage and
 * armor attributes.
 */
package com.example.examplemod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * 思维母体 - BOSS实体Tier系统
 * 基类实现共享逻辑，各子类定义具体数值和能力
 */
public abstract class MindMotherBase extends Zombie implements InfectedEntity {

    // ========== 核心状态 ==========
    protected int controlTick = 0;
    /**
     * Raised only by addBrain, one per call, and saved under BrainCount.
     */
    protected int brainCount = 0;          // 吞噬的脑子数量
    /**
     * A 1-based stage; the per-stage arrays are read at motherStage - 1 clamped to 4, except
     * EVOLUTION_THRESHOLDS, which is read at motherStage itself.
     */
    protected int motherStage = 1;         // 母体当前阶段
    /**
     * Indexed by the current stage to give the brain total needed for the next one, so
     * checkEvolution never reads the leading 0: stage 1 needs 200 to become stage 2, and stage 4
     * needs 2000 to become stage 5.
     */
    protected static final int[] EVOLUTION_THRESHOLDS = {0, 200, 500, 1000, 2000};  // 阶段1-5的脑子阈值
    protected static final int MAX_MOTHER_STAGE = 5;

    // ========== 治疗机制 ==========
    protected int healTick = 0;
    /**
     * At stage 1 the heal runs every 20 ticks, so a mother with 90 max health regains 4.5 health
     * per 20 ticks; stage 5 heals every 3 ticks.
     */
    protected static final int[] HEAL_INTERVAL = {20, 15, 10, 6, 3};  // 各阶段治疗间隔

    // ========== 护甲加成 ==========
    protected static final float[] ARMOR_BONUS = {2.5f, 6.0f, 12.0f, 20.0f, 35.0f};

    // ========== 控制机制 ==========
    protected static final int[] CONTROL_INTERVAL = {100, 80, 60, 40, 20};  // 各阶段控制间隔
    /**
     * Used to grow the bounding box on every side, so the search area is a box reaching this many
     * blocks past each face, not a sphere.
     */
    protected static final int[] CONTROL_RANGE = {16, 20, 24, 28, 32};       // 各阶段控制范围

    // ========== 伤害累积（被攻击时触发） ==========
    protected float accumulatedDamage = 0f;
    /**
     * The sum resets to zero when it triggers, so any excess is dropped: hits of 3 and then 4
     * reach 7, trigger one defense and leave 0.
     */
    protected static final float DAMAGE_THRESHOLD = 5f;

    // ========== 防御机制 ==========
    protected LivingEntity currentAttacker = null;
    /**
     * Rebuilt on each defense trigger; updateDefendersTarget prunes dead entries every 10 ticks
     * and empties it once the attacker is gone.
     */
    protected final List<LivingEntity> assignedDefenders = new ArrayList<>();

    public MindMotherBase(EntityType<? extends Zombie> entityType, Level level) {
        super(entityType, level);
        // 初始化血量
        this.m_21153_(getBaseHealth());
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        // Server side only, and after spawning, so hard mode can override the health the
        // constructor set from getBaseHealth. A mother whose health moved off that (wounded,
        // evolved or scaled, as one loaded from a save) keeps its max and current health.
        if (!this.m_9236_().f_46443_ && this.m_21223_() == getBaseHealth() && this.m_21233_() == getBaseHealth()) {
            applyDifficultyHealth();
        }
    }

    /**
     * 根据模式设置血量
     */
    public void applyDifficultyHealth() {
        // Hard mode applies only to a living mother; otherwise max and current health fall back to
        // the base, e.g. Tier 1 gets 9000 in hard mode and 90 otherwise.
        if (this.m_6084_() && Config.isHardMode(this.m_9236_())) {
            double newHealth = getBaseHealth() * 100.0;
            // Max health is raised before current health is set, so the new current value is not
            // capped by the old maximum.
            this.m_21051_(Attributes.f_22276_).m_22100_(newHealth);
            this.m_21153_((float) newHealth);
        } else {
            this.m_21051_(Attributes.f_22276_).m_22100_(getBaseHealth());
            this.m_21153_(getBaseHealth());
        }
    }

    // ========== Tier配置（子类必须实现） ==========
    protected abstract float getBaseHealth();
    protected abstract float getBaseDamage();
    protected abstract int getControlInterval();
    protected abstract int getControlRange();
    protected abstract void doTierSpecificLogic();

    // ========== 禁用默认僵尸AI ==========
    @Override
    protected void m_8099_() {
        // 不调用super，完全禁用所有AI行为
    }

    // ========== 主循环 ==========
    @Override
    public void m_8119_() {
        // 客户端粒子效果
        if (this.m_9236_().f_46443_) {
            // A particle is drawn on about one client tick in eight, at a random point inside the
            // mob's width and height.
            if (this.f_19796_.m_188503_(8) == 0) {
                double x = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * this.m_20205_();
                double y = this.m_20186_() + this.f_19796_.m_188500_() * this.m_20206_();
                double z = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * this.m_20205_();
                this.m_9236_().m_7106_(DropletInfectionMod.INFECTION_PARTICLE.get(), x, y, z, 0, 0.05, 0);
            }
        }

        // The inherited tick runs between the client particles and the server-only logic below.
        super.m_8119_();

        if (!this.m_9236_().f_46443_) {
            // 定时控制附近感染者
            controlTick++;
            // The upper clamp keeps a stage above 5, such as one read from a tag, on the last
            // array entry.
            int interval = CONTROL_INTERVAL[Math.min(motherStage - 1, 4)];
            if (controlTick >= interval) {
                controlTick = 0;
                performMindControl();
            }

            // 按阶段间隔定时自愈
            healTick++;
            // The heal uses the same clamped stage index as control.
            int healInterval = HEAL_INTERVAL[Math.min(motherStage - 1, 4)];
            if (healTick >= healInterval) {
                healTick = 0;
                float maxHealth = this.m_21233_();
                float healAmount = maxHealth * 0.05f;
                // Healing is capped at max health, so a mother near full health only tops up.
                float newHealth = Math.min(this.m_21223_() + healAmount, maxHealth);
                this.m_21153_(newHealth);
            }

            // 防御机制：每10tick更新一次防御目标
            if (this.f_19797_ % 10 == 0) {
                updateDefendersTarget();
            }

            // 调用Tier特有逻辑
            doTierSpecificLogic();

            // 每20tick更新名字
            if (this.f_19797_ % 20 == 0) {
                updateNameTag();
            }
        }
    }

    /**
     * 对范围内的感染者进行思维控制
     */
    protected void performMindControl() {
        Level level = this.m_9236_();
        int range = CONTROL_RANGE[Math.min(motherStage - 1, 4)];
        // Grows the mother's box by range on all sides, so larger mothers also search farther.
        AABB searchBox = this.m_20191_().m_82400_(range);
        // The filter accepts the same eight infected types the chain below handles, so each
        // returned entity hits one branch.
        List<LivingEntity> nearbyEntities = level.m_6443_(
                LivingEntity.class,
                searchBox,
                e -> e instanceof InfectedZombie
                        || e instanceof AdvancedEntity
                        || e instanceof SmallInfectionBlob
                        || e instanceof MediumInfectionBlob
                        || e instanceof LargeInfectionBlob
                        || e instanceof InfectedVillager
                        || e instanceof InfectedVindicator
                        || e instanceof BrainlessCreature
        );
        // Each pass reapplies control to every match, so an entity in range of several mothers
        // ends up with whichever ran last as its mother.
        for (LivingEntity entity : nearbyEntities) {
            if (entity instanceof InfectedZombie zombie) {
                zombie.setMindControlled(true);
                zombie.setMindMother(this);
            } else if (entity instanceof AdvancedEntity advanced) {
                advanced.setMindControlled(true);
                advanced.setMindMother(this);
            } else if (entity instanceof SmallInfectionBlob blob) {
                blob.setMindControlled(true);
                blob.setMindMother(this);
            } else if (entity instanceof MediumInfectionBlob mediumBlob) {
                mediumBlob.setMindControlled(true);
                mediumBlob.setMindMother(this);
            } else if (entity instanceof LargeInfectionBlob largeBlob) {
                largeBlob.setMindControlled(true);
                largeBlob.setMindMother(this);
            } else if (entity instanceof InfectedVillager villager) {
                villager.setMindControlled(true);
                villager.setMindMother(this);
            } else if (entity instanceof InfectedVindicator vindicator) {
                vindicator.setMindControlled(true);
                vindicator.setMindMother(this);
            } else if (entity instanceof BrainlessCreature brainless) {
                brainless.setMindControlled(true);
                brainless.setMindMother(this);
            }
        }
    }

    // ========== 行为覆盖 ==========

    @Override
    public void m_7334_(Entity entity) {
        // 不撞人，无击退
    }

    /**
     * Together with the empty push and knockback overrides, this keeps the mother fixed against
     * collisions.
     */
    @Override
    protected void m_7324_(Entity entity) {
        // 无推挤
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public void m_147240_(double strength, double ratioX, double ratioZ) {
        // 不被击退
    }

    @Override
    public boolean m_20068_() {
        return false;
    }

    /**
     * Replaces normal travel so movement input is ignored and only vertical motion is kept.
     */
    @Override
    public void m_7023_(Vec3 movementInput) {
        // When not controlled locally, all motion is zeroed instead.
        if (this.m_6109_()) {
            if (!this.m_20068_()) {
                // Gravity adds 0.08 downward each tick, since m_20068_ always returns false.
                this.m_20256_(this.m_20184_().m_82520_(0.0, -0.08, 0.0));
            }
            // Moves using only the vertical velocity, so horizontal input and momentum are
            // dropped; the next line stores just that vertical part for the next tick.
            this.m_6478_(MoverType.SELF, new Vec3(0.0, this.m_20184_().f_82480_, 0.0));
            this.m_20256_(new Vec3(0.0, this.m_20184_().f_82480_, 0.0));
        } else {
            this.m_20256_(Vec3.f_82478_);
        }
    }

    @Override
    public boolean m_8028_() {
        return false;
    }

    @Override
    public void m_6043_() {
        // 站立不动
    }

    @Override
    public boolean m_21532_() {
        return true;
    }

    @Override
    public boolean m_6785_(double distance) {
        return false;
    }

    // ========== 显示属性 ==========
    private void updateNameTag() {
        if (this.motherStage >= MAX_MOTHER_STAGE) {
            this.m_6593_(Component.m_237113_("思维母体 阶段 " + this.motherStage + " | 已满阶"));
        } else {
            // Below the top stage this is always at least 0, e.g. 150 brains at stage 1 shows 50
            // still needed.
            int need = getBrainsToNextStage();
            this.m_6593_(Component.m_237113_("思维母体 阶段 " + this.motherStage + " | 还差 " + need + " 脑子进阶"));
        }
        // Keeps the stage text visible without looking at the mob.
        this.m_20340_(true);
    }

    // ========== 防御机制 ==========
    /**
     * 击退范围内的所有非母体实体
     */
    private void knockbackNearbyEntities() {
        Level level = this.m_9236_();
        // Players and the attacker are pushed too; only other mothers are spared.
        double knockbackRange = 8.0; // 击退范围
        AABB searchBox = this.m_20191_().m_82400_(knockbackRange);

        List<LivingEntity> nearbyEntities = level.m_6443_(
                LivingEntity.class,
                searchBox,
                e -> !(e instanceof MindMotherBase) // 排除所有母体
        );

        for (LivingEntity entity : nearbyEntities) {
            // 计算击退方向
            double dx = entity.m_20185_() - this.m_20185_();
            double dz = entity.m_20189_() - this.m_20189_();
            // Horizontal distance only, so height does not weaken or aim the push.
            double dist = Math.sqrt(dx * dx + dz * dz);

            // Entities almost on top of the mother get a random direction, since dividing by a
            // near-zero distance would blow up the push.
            if (dist < 0.1) {
                // 重叠时随机方向
                dx = this.f_19796_.m_188500_() - 0.5;
                dz = this.f_19796_.m_188500_() - 0.5;
                dist = Math.sqrt(dx * dx + dz * dz);
            }

            // Guards the rare case where the random direction is also zero length.
            if (dist > 0) {
                // 击退力度
                double knockbackStrength = 2.0 + motherStage * 0.5;
                double knockbackX = (dx / dist) * knockbackStrength;
                double knockbackZ = (dz / dist) * knockbackStrength;

                entity.m_20256_(entity.m_20184_().m_82520_(knockbackX, 0.5, knockbackZ));
                // 标记速度需要同步
                entity.f_19864_ = true;
            }
        }
    }

    /**
     * 母体被攻击时触发防御模式
     */
    private void onMotherAttacked(DamageSource source) {
        Level level = this.m_9236_();
        // Defenders are gathered from 30 blocks, wider than any control range.
        double searchRange = 30.0; // 搜索范围
        AABB searchBox = this.m_20191_().m_82400_(searchRange);

        // 确定攻击者
        if (source.m_7639_() instanceof LivingEntity living) {
            // A source without a living cause leaves the previous attacker in place, so a later
            // indirect hit still rallies defenders against it.
            currentAttacker = living;
            // 母体锁定攻击者，被控制的感染者跟随母体的目标
            this.m_6710_(living);
        }

        // No attacker known yet means no knockback and no defenders.
        if (currentAttacker == null) {
            return;
        }

        // 击退范围内的所有非母体实体
        knockbackNearbyEntities();

        // 获取防御智能体
        assignedDefenders.clear();

        // Only entities that are Mobs can take a target, so only those are assigned.
        List<LivingEntity> nearbyEntities = level.m_6443_(
                LivingEntity.class,
                searchBox,
                e -> e instanceof InfectedZombie ||
                    e instanceof AdvancedEntity ||
                    e instanceof SmallInfectionBlob ||
                    e instanceof MediumInfectionBlob ||
                    e instanceof LargeInfectionBlob ||
                    e instanceof InfectedVillager ||
                    e instanceof InfectedVindicator ||
                    e instanceof BrainlessCreature
        );

        // 分配攻击目标
        for (LivingEntity entity : nearbyEntities) {
            if (entity instanceof Mob mob) {
                mob.m_6710_(currentAttacker);
                assignedDefenders.add(mob);
            }
        }
    }

    // ========== 攻击 ==========
    @Override
    public boolean m_7327_(Entity target) {
        // Infection is applied only when the attack landed; hard mode uses the fatal variant.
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

    // ========== 伤害累积 ==========
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // 对以下伤害类型免疫
        if (source.m_276093_(DamageTypes.f_268631_) ||
            source.m_276093_(DamageTypes.f_268468_) ||
            source.m_276093_(DamageTypes.f_268684_) ||
            source.m_276093_(DamageTypes.f_268428_) ||
            source.m_276093_(DamageTypes.f_268556_) ||
            source.m_276093_(DamageTypes.f_268546_)) {
            // These damage types are refused, so they neither reduce health nor count toward the
            // defense threshold.
            return false;
        }

        // 该伤害类型同样免疫
        if (source.m_276093_(DamageTypes.f_268722_)) {
            return false;
        }

        // Super is not called, so the amount is subtracted from health as given; the client skips
        // this branch but still reports the hit as taken.
        if (!this.m_9236_().f_46443_) {
            // 手动处理伤害和血量
            float newHealth = this.m_21223_() - amount;
            // A blow that would reach zero or less runs the death logic and removes the entity at
            // once, without the defense trigger below.
            if (newHealth <= 0) {
                // 触发死亡
                this.m_6667_(source);
                this.m_146870_();  // 正常移除实体
                return true;
            }
            this.m_21153_(newHealth);

            // 累积伤害达到阈值触发防御
            accumulatedDamage += amount;
            // Only non-lethal hits add to the running total.
            if (accumulatedDamage >= DAMAGE_THRESHOLD) {
                accumulatedDamage = 0f;
                onMotherAttacked(source);
            }

            // 50%概率控制攻击者（排除玩家）
            if (source.m_7639_() instanceof LivingEntity attacker) {
                // Players are never controlled; other living attackers are controlled half the
                // time, and only if they are one of the eight infected types.
                if (!(attacker instanceof Player)) {
                    if (this.f_19796_.m_188501_() < 0.5f) {
                        controlAttacker(attacker);
                    }
                }
            }
        }
        return true;  // 返回true表示伤害已处理
    }

    /**
     * 对攻击者施加思维控制
     */
    protected void controlAttacker(LivingEntity attacker) {
        // Attackers outside these eight types are left unchanged.
        if (attacker instanceof InfectedZombie zombie) {
            zombie.setMindControlled(true);
            zombie.setMindMother(this);
        } else if (attacker instanceof AdvancedEntity advanced) {
            advanced.setMindControlled(true);
            advanced.setMindMother(this);
        } else if (attacker instanceof SmallInfectionBlob blob) {
            blob.setMindControlled(true);
            blob.setMindMother(this);
        } else if (attacker instanceof MediumInfectionBlob mediumBlob) {
            mediumBlob.setMindControlled(true);
            mediumBlob.setMindMother(this);
        } else if (attacker instanceof LargeInfectionBlob largeBlob) {
            largeBlob.setMindControlled(true);
            largeBlob.setMindMother(this);
        } else if (attacker instanceof InfectedVillager villager) {
            villager.setMindControlled(true);
            villager.setMindMother(this);
        } else if (attacker instanceof InfectedVindicator vindicator) {
            vindicator.setMindControlled(true);
            vindicator.setMindMother(this);
        } else if (attacker instanceof BrainlessCreature brainless) {
            brainless.setMindControlled(true);
            brainless.setMindMother(this);
        }
    }

    /**
     * 更新防御目标（追踪攻击者）
     */
    private void updateDefendersTarget() {
        // Defenders are kept on the attacker only while it is alive.
        if (currentAttacker != null && currentAttacker.m_6084_()) {
            // 清理已死亡的防御者
            assignedDefenders.removeIf(e -> e == null || !e.m_6084_());

            // 更新防御者目标
            for (LivingEntity defender : assignedDefenders) {
                if (defender instanceof Mob mob) {
                    // The target is set again only when a defender has switched to something else.
                    if (mob.m_5448_() != currentAttacker) {
                        mob.m_6710_(currentAttacker);
                    }
                }
            }
        } else {
            // 攻击者已死亡或不存在，清空防御目标
            currentAttacker = null;
            assignedDefenders.clear();
        }
    }

    // ========== 进阶系统 ==========
    public void addBrain() {
        // One brain gives at most one stage, so reaching a later threshold needs later calls.
        this.brainCount++;
        checkEvolution();
    }

    private void checkEvolution() {
        if (this.motherStage >= MAX_MOTHER_STAGE) {
            return;
        }

        // Uses the current stage as the index, e.g. stage 1 reads 200.
        int required = EVOLUTION_THRESHOLDS[this.motherStage];
        if (this.brainCount >= required) {
            // Stage rises by one; bonuses below use the new stage.
            this.motherStage++;

            // 血量增加上限
            float maxHealthBonus = this.motherStage * 90.0f;
            // 攻击力加成
            float damageBonus = (this.motherStage - 1) * 2.5f;

            // Bonuses use the new stage: Tier 1 reaching stage 2 gets max health 90 + 180 = 270
            // (27000 in hard mode, which multiplies it by 100) and damage 5 + 2.5 = 7.5.
            AttributeUtil.setMaxHealthDirect(this, (getBaseHealth() + maxHealthBonus) * (Config.isHardMode(this.m_9236_()) ? 100.0 : 1.0));
            // Damage for the new stage is the tier base plus 2.5 per stage above 1, e.g. 15 + 10 =
            // 25 when a Tier 5 base reaches this at stage 5.
            this.m_21051_(Attributes.f_22281_).m_22100_(getBaseDamage() + damageBonus);

            // 困难模式按阶段设置护甲值，否则使用最低值
            if (Config.isHardMode(this.m_9236_())) {
                // Hard mode reads armor at the new stage, so reaching stage 3 gives 12.0.
                this.m_21051_(Attributes.f_22284_).m_22100_(ARMOR_BONUS[Math.min(motherStage - 1, 4)]);
            } else {
                // Outside hard mode every evolution sets armor to 2.5, below the tier's starting
                // armor.
                this.m_21051_(Attributes.f_22284_).m_22100_(ARMOR_BONUS[0]);
            }
        }
    }

    public int getBrainCount() {
        return this.brainCount;
    }

    public int getMotherStage() {
        return this.motherStage;
    }

    public int getMaxMotherStage() {
        return MAX_MOTHER_STAGE;
    }

    public int getBrainsToNextStage() {
        if (this.motherStage >= MAX_MOTHER_STAGE) {
            return 0;
        }
        int required = EVOLUTION_THRESHOLDS[this.motherStage];
        // The floor of 0 covers a brain count already past the next threshold, as a loaded tag can
        // give.
        return Math.max(0, required - this.brainCount);
    }

    // ========== 属性创建 ==========
    public static AttributeSupplier.Builder createAttributes(float health, float damage, float armor) {
        // Speed 0 keeps the mob in place, follow range is 64 blocks and knockback resistance is
        // full.
        return Zombie.m_34328_()
                .m_22268_(Attributes.f_22276_, health)
                .m_22268_(Attributes.f_22281_, damage)
                .m_22268_(Attributes.f_22279_, 0.0D)
                .m_22268_(Attributes.f_22277_, 64.0D)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22284_, armor);
    }

    // ========== 数据持久化 ==========
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Only brain count and stage are stored; tick counters, accumulated damage and the
        // attacker start fresh after loading.
        tag.m_128405_("BrainCount", this.brainCount);
        tag.m_128405_("MotherStage", this.motherStage);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Missing keys keep the constructor values, so each tier's own starting stage remains.
        if (tag.m_128441_("BrainCount")) {
            this.brainCount = tag.m_128451_("BrainCount");
        }
        if (tag.m_128441_("MotherStage")) {
            this.motherStage = tag.m_128451_("MotherStage");
        }
    }
}
