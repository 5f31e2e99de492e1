/*
 * Implements a stationary zombie-based mother entity that grows through five stages by collecting
 * brains. On the server, its tick override drives several counters: regular and advanced summons,
 * percentage healing, periodic defender retargeting, name-tag refresh and spreader spawns. Damage
 * is applied straight to health, and every 5 accumulated points trigger a defense burst that
 * knocks back nearby creatures, points nearby infected units at the attacker and summons three
 * advanced entities. Stage, brain count and accumulated damage persist through save data; the
 * counters and the attacker do not. Subclasses supply base health, damage, summon interval and
 * per-tick extra logic.
 */
package com.example.examplemod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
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
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * 召唤母体基类
 * 提供核心机制：脑子系统、自动召唤、自动治疗、防御AI
 */
public abstract class SummonMotherBase extends Zombie implements InfectedEntity {

    // 召唤计时器
    protected int summonTick = 0;

    // 脑子收集
    protected int brainCount = 0;

    // 进化阶段
    protected int motherStage = 1;
    /**
     * Brains needed to leave each stage, indexed by the current stage: stage 1 reads 150 and stage
     * 4 reads 1600. brainCount is never reset, so these are cumulative totals, not per-stage
     * amounts.
     */
    protected static final int[] EVOLUTION_THRESHOLDS = {0, 150, 400, 800, 1600};
    protected static final int MAX_MOTHER_STAGE = 5;

    // 血量回复系统
    protected int healTick = 0;
    /**
     * Ticks between heals per stage; every per-stage lookup clamps its index with min(stage - 1,
     * 4), so stage 5 and anything above it use the last entry.
     */
    protected static final int[] HEAL_INTERVAL = {20, 15, 10, 6, 3};
    /**
     * Hard-mode armor per stage, written on evolution; outside hard mode, evolution always sets
     * armor to the first entry, 2.
     */
    protected static final float[] ARMOR_BONUS = {2.0f, 5.0f, 10.0f, 16.0f, 28.0f};

    // 高级实体召唤系统
    protected int advancedSummonTick = 0;
    /**
     * Ticks between single advanced-entity spawns, separate from the subclass summon interval:
     * stage 1 waits 2400, stage 5 waits 200.
     */
    protected static final int[] ADVANCED_SUMMON_INTERVAL = {2400, 1200, 600, 400, 200};

    // 防御AI
    protected float accumulatedDamage = 0.0F;
    /**
     * Hits of 2, 2 and 2 trigger a burst on the third; the 1 point of overflow is lost because the
     * total resets to zero rather than subtracting the threshold.
     */
    protected static final float DAMAGE_THRESHOLD = 5.0F;

    // 记录最近一次攻击者
    protected LivingEntity currentAttacker = null;
    /**
     * Entities given the current attacker as target; rebuilt on each defense burst and cleared
     * when the attacker dies or is removed, and on load.
     */
    protected final List<LivingEntity> assignedDefenders = new ArrayList<>();

    // 繁殖者生成系统
    protected int spreaderSpawnTick = 0;
    /**
     * Ticks between spreader spawns: stage 1 spawns one every 100 ticks, stage 5 one every 20.
     */
    protected static final int[] SPREADER_SPAWN_INTERVAL = {100, 80, 60, 40, 20};

    /**
     * getBaseHealth is called here before the subclass constructor body runs, so overrides must
     * return a constant rather than read subclass fields.
     */
    public SummonMotherBase(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
        // 设置初始血量（实体创建后会在onAddedToWorld中根据难度调整）
        this.m_21153_(getBaseHealth());
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        // 根据难度设置血量: only while still at the constructor's health; a wounded, evolved or
        // scaled mother (one loaded from a save, say) keeps its max and current health.
        if (!this.m_9236_().f_46443_ && this.m_21223_() == getBaseHealth() && this.m_21233_() == getBaseHealth()) {
            applyDifficultyHealth();
        }
    }

    /**
     * 应用难度血量设置
     */
    public void applyDifficultyHealth() {
        // Hard mode sets both max and current health to 100 times the base (Tier1: 100 becomes
        // 10000); normal mode, or a dead mother, gets the base value. Either way health ends full,
        // and any evolution health bonus is discarded.
        if (this.m_6084_() && Config.isHardMode(this.m_9236_())) {
            double newHealth = getBaseHealth() * 100.0;
            this.m_21051_(Attributes.f_22276_).m_22100_(newHealth);
            this.m_21153_((float)newHealth);
        } else {
            this.m_21051_(Attributes.f_22276_).m_22100_(getBaseHealth());
            this.m_21153_(getBaseHealth());
        }
    }

    protected abstract float getBaseHealth();

    protected abstract float getBaseDamage();

    /**
     * Ticks between performSummon calls, counted by summonTick.
     */
    protected abstract int getSummonInterval();

    /**
     * Called once per server tick, after healing and the defender retargeting check and before the
     * name-tag refresh.
     */
    protected abstract void doTierSpecificLogic();

    @Override
    protected void m_8099_() {
        // 移除默认的目标选择器，只保留设置的防御目标
    }

    @Override
    public void m_8119_() {
        // 客户端粒子效果
        if (this.m_9236_().f_46443_ && this.f_19796_.m_188503_(8) == 0) {
            // Client only, roughly one tick in eight: a particle at a random point within the
            // bounding width and height, drifting slowly upward.
            double x = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * this.m_20205_();
            double y = this.m_20186_() + this.f_19796_.m_188500_() * this.m_20206_();
            double z = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * this.m_20205_();

            this.m_9236_().m_7106_(DropletInfectionMod.INFECTION_PARTICLE.get(), x, y, z, 0.0, 0.05, 0.0);
        }

        super.m_8119_();

        // The counters below live only in memory, so after a reload they all restart from zero.
        if (!this.m_9236_().f_46443_) {
            // 自动召唤系统
            summonTick++;
            // Each counter gains one per server tick, fires when it reaches its interval, then
            // resets; Tier1's 800 gives one regular summon per 800 ticks.
            if (summonTick >= getSummonInterval()) {
                summonTick = 0;
                performSummon();
            }

            // 高级实体召唤系统
            advancedSummonTick++;
            // A stage below 1 would make a negative index here; loading clamps stage to at least
            // 1, and the tier constructors set 1 to 3.
            int advancedInterval = ADVANCED_SUMMON_INTERVAL[Math.min(motherStage - 1, 4)];
            if (advancedSummonTick >= advancedInterval) {
                advancedSummonTick = 0;
                spawnAdvancedEntity(f_19796_);
            }

            // 血量回复系统
            healTick++;
            int healInterval = HEAL_INTERVAL[Math.min(motherStage - 1, 4)];
            if (healTick >= healInterval) {
                healTick = 0;
                float maxHealth = this.m_21233_();
                // Heals 5% of max health, capped at max: a 310-health mother at stage 3 gains 15.5
                // every 10 ticks.
                float healAmount = maxHealth * 0.05F; // 每次回复5%最大生命值
                float newHealth = Math.min(this.m_21223_() + healAmount, maxHealth);
                this.m_21153_(newHealth);
            }

            // 定期更新防御目标
            if (this.f_19797_ % 10 == 0) {
                // Keyed to the entity's own tick count, so these run every 10 and every 20 ticks
                // without separate counters.
                updateDefendersTarget();
            }

            // 阶段特定逻辑
            doTierSpecificLogic();

            // 更新头顶信息
            if (this.f_19797_ % 20 == 0) {
                updateNameTag();
            }

            // 繁殖者生成系统
            spreaderSpawnTick++;
            int spreaderInterval = SPREADER_SPAWN_INTERVAL[Math.min(motherStage - 1, 4)];
            if (spreaderSpawnTick >= spreaderInterval) {
                spreaderSpawnTick = 0;
                spawnSpreader();
            }
        }
    }
    
    /**
     * 生成一个繁殖者 - 在母体附近随机位置
     */
    protected void spawnSpreader() {
        Level level = this.m_9236_();
        if (level.f_46443_) return;
        
        // 在母体周围随机位置生成繁殖者
        double angle = f_19796_.m_188500_() * Math.PI * 2;
        // Picks a point 2 to 6 blocks away at a random angle, starting at the mother's height.
        double distance = 2.0 + f_19796_.m_188500_() * 4.0;
        double sx = this.m_20185_() + Math.cos(angle) * distance;
        double sz = this.m_20189_() + Math.sin(angle) * distance;
        double sy = this.m_20186_();
        
        // 找到地面
        BlockPos groundPos = new BlockPos((int)Math.floor(sx), (int)Math.floor(sy), (int)Math.floor(sz));
        // Walks down while the block is air, stopping at the world's minimum height, and spawns
        // one block above the stop. From y 64 over air at 63 and 62 with a solid block at 61, the
        // spreader appears at y 62; a solid starting block gives y 65.
        while (groundPos.m_123342_() > level.m_141937_() && level.m_8055_(groundPos).m_60795_()) {
            groundPos = groundPos.m_7495_();
        }
        sy = groundPos.m_123342_() + 1.0;
        
        SpreaderEntity spreader = new SpreaderEntity(DropletInfectionMod.SPREADER.get(), level);
        spreader.m_6034_(sx, sy, sz);
        level.m_7967_(spreader);
    }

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
        // Together with the empty push overrides and the empty knockback below, nothing shoves or
        // knocks the mother; only gravity moves it.
        return false;
    }

    @Override
    public void m_147240_(double strength, double x, double z) {
    }

    @Override
    public boolean m_20068_() {
        return false;
    }

    /**
     * 只受重力影响，禁止水平移动
     */
    @Override
    public void m_7023_(Vec3 travelVector) {
        // Horizontal travel input is ignored: gravity takes 0.08 off vertical speed each tick, the
        // move uses only the vertical component, and horizontal velocity is zeroed. The gravity
        // check always passes because the override above returns false; when the outer check
        // fails, velocity is cleared entirely.
        if (this.m_6109_()) {
            if (!this.m_20068_()) {
                this.m_20256_(this.m_20184_().m_82520_(0.0, -0.08, 0.0));
            }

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
    }

    @Override
    public boolean m_21532_() {
        return true;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        // Returning false for any player distance keeps the mother from despawning when players
        // are far away.
        return false;
    }

    /**
     * 头顶信息：显示阶段和脑子数
     */
    private void updateNameTag() {
        // The tag reads either the full-stage text or the brains still missing from
        // getBrainsToNextStage.
        if (motherStage >= MAX_MOTHER_STAGE) {
            this.m_6593_(Component.m_237113_("召唤母体 阶段 " + motherStage + " | 已满阶"));
        } else {
            int need = getBrainsToNextStage();
            this.m_6593_(Component.m_237113_("召唤母体 阶段 " + motherStage + " | 还差 " + need + " 脑子进阶"));
        }
        // Keeps the custom name shown.
        this.m_20340_(true);
    }

    /**
     * 执行自动召唤 - 根据阶段召唤不同数量的高级实体
     */
    protected void performSummon() {
        // 限制最大阶段，防止显示/逻辑错误
        int stage = Math.min(motherStage, MAX_MOTHER_STAGE);

        RandomSource rand = this.f_19796_;
        // Each stage spawns stage + nextInt(2) advanced entities, so stage 3 gives 3 or 4. The
        // stage is clamped to at most 5 above; the default branch spawns one and is only reached
        // for a stage below 1.
        switch (stage) {
            case 1 -> {
                // 1-2 个高级实体
                int count = 1 + rand.m_188503_(2);
                for (int i = 0; i < count; i++) {
                    spawnAdvancedEntity(rand);
                }
            }
            case 2 -> {
                // 2-3 个高级实体
                int count = 2 + rand.m_188503_(2);
                for (int i = 0; i < count; i++) {
                    spawnAdvancedEntity(rand);
                }
            }
            case 3 -> {
                // 3-4 个高级实体
                int count = 3 + rand.m_188503_(2);
                for (int i = 0; i < count; i++) {
                    spawnAdvancedEntity(rand);
                }
            }
            case 4 -> {
                // 4-5 个高级实体
                int count = 4 + rand.m_188503_(2);
                for (int i = 0; i < count; i++) {
                    spawnAdvancedEntity(rand);
                }
            }
            case 5 -> {
                // 5-6 个高级实体
                int count = 5 + rand.m_188503_(2);
                for (int i = 0; i < count; i++) {
                    spawnAdvancedEntity(rand);
                }
            }
            default -> {
                // fallback
                spawnAdvancedEntity(rand);
            }
        }
    }

    /**
     * 召唤普通感染僵尸
     */
    protected void spawnInfectedZombie(RandomSource rand) {
        // Spawns within 3 blocks of the mother on X and Z at its current height, with no ground
        // search, unlike spawnSpreader; the other spawn helpers place their entities the same way.
        InfectedZombie zombie = new InfectedZombie(DropletInfectionMod.INFECTED_ZOMBIE.get(), m_9236_());
        double x = this.m_20185_() + (rand.m_188500_() - 0.5) * 6.0;
        double z = this.m_20189_() + (rand.m_188500_() - 0.5) * 6.0;
        zombie.m_6034_(x, this.m_20186_(), z);
        m_9236_().m_7967_(zombie);
    }

    /**
     * 召唤高级实体
     */
    protected void spawnAdvancedEntity(RandomSource rand) {
        AdvancedEntity advanced = new AdvancedEntity(DropletInfectionMod.ADVANCED_ENTITY.get(), m_9236_());
        double x = this.m_20185_() + (rand.m_188500_() - 0.5) * 6.0;
        double z = this.m_20189_() + (rand.m_188500_() - 0.5) * 6.0;
        advanced.m_6034_(x, this.m_20186_(), z);
        m_9236_().m_7967_(advanced);
    }

    /**
     * 召唤感染村民
     */
    protected void spawnInfectedVillager(RandomSource rand) {
        InfectedVillager villager = new InfectedVillager(DropletInfectionMod.INFECTED_VILLAGER.get(), m_9236_());
        double x = this.m_20185_() + (rand.m_188500_() - 0.5) * 6.0;
        double z = this.m_20189_() + (rand.m_188500_() - 0.5) * 6.0;
        villager.m_6034_(x, this.m_20186_(), z);
        m_9236_().m_7967_(villager);
    }

    /**
     * 召唤无脑生物
     */
    protected void spawnBrainlessCreature(RandomSource rand) {
        BrainlessCreature brainless = new BrainlessCreature(DropletInfectionMod.BRAINLESS_INFECTED_ZOMBIE.get(), m_9236_());
        double x = this.m_20185_() + (rand.m_188500_() - 0.5) * 6.0;
        double z = this.m_20189_() + (rand.m_188500_() - 0.5) * 6.0;
        brainless.m_6034_(x, this.m_20186_(), z);
        m_9236_().m_7967_(brainless);
    }

    /**
     * 混合召唤（可能包含僵尸）
     */
    protected void spawnMixedEntity(RandomSource rand) {
        // 随机选择：0=普通感染僵尸, 1=高级实体, 2=感染村民
        int type = rand.m_188503_(3);
        // nextInt(3) yields 0, 1 or 2 with equal odds, so each of the three kinds is a
        // one-in-three pick.
        switch (type) {
            case 0 -> spawnInfectedZombie(rand);
            case 1 -> spawnAdvancedEntity(rand);
            case 2 -> spawnInfectedVillager(rand);
            default -> spawnInfectedZombie(rand);
        }
    }

    /**
     * 混合召唤（不包含僵尸）
     */
    protected void spawnMixedEntityNoZombie(RandomSource rand) {
        // 随机选择：高级实体或感染村民
        if (rand.m_188499_()) {
            // nextBoolean splits evenly between the two kinds.
            spawnAdvancedEntity(rand);
        } else {
            spawnInfectedVillager(rand);
        }
    }

    public void addBrain() {
        // The brain is counted first, so the evolution check sees the new total; each call can
        // advance at most one stage.
        brainCount++;
        checkEvolution();
    }

    private void checkEvolution() {
        if (motherStage >= MAX_MOTHER_STAGE) {
            return;
        }

        // Stage 1 reads index 1 (150); stage 5 returned above, so the index stays within the
        // array.
        int required = EVOLUTION_THRESHOLDS[motherStage];
        if (brainCount >= required) {
            motherStage++;
            // 增加更多生命和伤害
            float maxHealthBonus = motherStage * 70.0f;  // 每阶段+70生命值
            // Bonuses build on getBaseHealth() and getBaseDamage(), not on the current values.
            // Tier1 reaching stage 3: health 100 + 210 = 310 (31000 in hard mode, which
            // multiplies it by 100), damage 6 + 5 = 11.
            float damageBonus = (motherStage - 1) * 2.5f;  // 每阶段+2.5伤害
            AttributeUtil.setMaxHealthDirect(this, (getBaseHealth() + maxHealthBonus) * (Config.isHardMode(this.m_9236_()) ? 100.0 : 1.0));
            this.m_21051_(Attributes.f_22281_).m_22100_(getBaseDamage() + damageBonus);
            
            // 根据难度设置护甲
            if (Config.isHardMode(this.m_9236_())) {
                // Armor is replaced, not added: hard mode takes the entry for the new stage (stage
                // 2 gives 5), normal mode always 2. Either value overrides the armor given by the
                // subclass attribute builder.
                this.m_21051_(Attributes.f_22284_).m_22100_(ARMOR_BONUS[Math.min(motherStage - 1, 4)]);
            } else {
                this.m_21051_(Attributes.f_22284_).m_22100_(ARMOR_BONUS[0]);
            }
        }
    }

    public int getBrainCount() {
        return brainCount;
    }

    public int getMotherStage() {
        return motherStage;
    }

    public int getMaxMotherStage() {
        return MAX_MOTHER_STAGE;
    }

    public int getBrainsToNextStage() {
        if (motherStage >= MAX_MOTHER_STAGE) {
            return 0;
        }
        int required = EVOLUTION_THRESHOLDS[motherStage];
        // Stage 2 with 300 brains needs 400 - 300 = 100; max(0, …) keeps a count already past the
        // threshold from showing a negative number.
        return Math.max(0, required - brainCount);
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Infection is tagged only when the inherited attack reports success and the target is
        // living; hard mode applies the fatal variant.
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

    /**
     * 免疫部分环境伤害，其余伤害直接扣血并可能触发防御反应
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // 免疫的伤害类型
        if (source.m_276093_(DamageTypes.f_268631_) ||
            source.m_276093_(DamageTypes.f_268468_) ||
            source.m_276093_(DamageTypes.f_268684_) ||
            source.m_276093_(DamageTypes.f_268428_) ||
            source.m_276093_(DamageTypes.f_268556_) ||
            source.m_276093_(DamageTypes.f_268546_)) {
            // These six types, and the one checked next, are ignored entirely: no health change
            // and no defense counting.
            return false;
        }
        
        if (source.m_276093_(DamageTypes.f_268722_)) {
            return false;
        }
        
        if (!this.m_9236_().f_46443_) {
            // On the server, damage is subtracted directly from health and the inherited damage
            // handling is never called; on the client the call only returns true.
            float newHealth = this.m_21223_() - amount;

            if (newHealth <= 0.0F) {
                // Lethal damage runs the death handling with the source and then removes the
                // entity in the same call.
                this.m_6667_(source);
                this.m_146870_();
                return true;
            }

            this.m_21153_(newHealth);
            accumulatedDamage += amount;

            // A burst calls summonAdvancedEntities(3) even when onMotherAttacked returns early for
            // lack of a living attacker.
            if (accumulatedDamage >= DAMAGE_THRESHOLD) {
                accumulatedDamage = 0.0F;
                onMotherAttacked(source);
                // 额外召唤3个高级实体
                summonAdvancedEntities(3);
            }
        }

        return true;
    }

    /**
     * 击飞周围的实体
     */
    private void knockbackNearbyEntities() {
        Level level = this.m_9236_();
        
        double knockbackRange = 8.0;
        // The bounding box is grown 8 blocks on every side; the filter skips every
        // SummonMotherBase, including this mother itself.
        AABB searchBox = this.m_20191_().m_82400_(knockbackRange);
        List<LivingEntity> nearbyEntities = level.m_6443_(
            LivingEntity.class,
            searchBox,
            e -> !(e instanceof SummonMotherBase)  // 只排除其他召唤母体
        );
        
        for (LivingEntity entity : nearbyEntities) {
            double dx = entity.m_20185_() - this.m_20185_();
            double dz = entity.m_20189_() - this.m_20189_();
            double dist = Math.sqrt(dx * dx + dz * dz);
            
            // Entities within 0.1 blocks horizontally get a random direction instead, so the
            // division below has a usable distance.
            if (dist < 0.1) {
                // 生成随机方向避免除零
                dx = this.f_19796_.m_188500_() - 0.5;
                dz = this.f_19796_.m_188500_() - 0.5;
                dist = Math.sqrt(dx * dx + dz * dz);
            }
            
            if (dist > 0) {
                // 击飞力度与阶段相关：1阶段=2.5, 2阶段=3.0, 3阶段=3.5
                double knockbackStrength = 2.0 + (this.motherStage * 0.5);
                // The direction is normalized and scaled by strength (stage 5 gives 4.5), and the
                // negated components are passed to the entity's knockback.
                double knockbackX = dx / dist * knockbackStrength;
                double knockbackZ = dz / dist * knockbackStrength;

                entity.m_147240_(knockbackStrength, -knockbackX, -knockbackZ);
                entity.f_19864_ = true;
            }
        }
    }

    /**
     * 当母体被攻击时触发防御反应
     */
    private void onMotherAttacked(DamageSource source) {
        Level level = this.m_9236_();
        
        // Defenders are gathered from 30 blocks around the mother's bounding box.
        double searchRange = 30.0;
        AABB searchBox = this.m_20191_().m_82400_(searchRange);

        // 记录攻击者
        if (source.m_7639_() instanceof LivingEntity) {
            currentAttacker = (LivingEntity) source.m_7639_();
        }

        if (currentAttacker == null) {
            return;
        }

        // 击飞周围实体
        knockbackNearbyEntities();

        // The defender list is rebuilt from scratch on each burst.
        assignedDefenders.clear();

        // 激活所有防御实体
        List<InfectedZombie> nearbyZombies = level.m_45976_(InfectedZombie.class, searchBox);
        for (InfectedZombie zombie : nearbyZombies) {
            zombie.m_6710_(currentAttacker);
            assignedDefenders.add(zombie);
        }

        List<AdvancedEntity> nearbyAdvanced = level.m_45976_(AdvancedEntity.class, searchBox);
        for (AdvancedEntity advanced : nearbyAdvanced) {
            advanced.m_6710_(currentAttacker);
            assignedDefenders.add(advanced);
        }

        // 激活所有小型感染者
        List<SmallInfectionBlob> nearbySmallBlobs = level.m_45976_(SmallInfectionBlob.class, searchBox);
        for (SmallInfectionBlob blob : nearbySmallBlobs) {
            blob.m_6710_(currentAttacker);
            assignedDefenders.add(blob);
        }

        // 激活所有中等感染者
        List<MediumInfectionBlob> nearbyMediumBlobs = level.m_45976_(MediumInfectionBlob.class, searchBox);
        for (MediumInfectionBlob blob : nearbyMediumBlobs) {
            blob.m_6710_(currentAttacker);
            assignedDefenders.add(blob);
        }

        // 激活所有巨型感染者
        List<LargeInfectionBlob> nearbyLargeBlobs = level.m_45976_(LargeInfectionBlob.class, searchBox);
        for (LargeInfectionBlob blob : nearbyLargeBlobs) {
            blob.m_6710_(currentAttacker);
            assignedDefenders.add(blob);
        }

        List<InfectedVillager> nearbyVillagers = level.m_45976_(InfectedVillager.class, searchBox);
        for (InfectedVillager villager : nearbyVillagers) {
            villager.m_6710_(currentAttacker);
            assignedDefenders.add(villager);
        }

        List<InfectedVindicator> nearbyVindicators = level.m_45976_(InfectedVindicator.class, searchBox);
        for (InfectedVindicator vindicator : nearbyVindicators) {
            vindicator.m_6710_(currentAttacker);
            assignedDefenders.add(vindicator);
        }

        List<BrainlessCreature> nearbyBrainless = level.m_45976_(BrainlessCreature.class, searchBox);
        for (BrainlessCreature brainless : nearbyBrainless) {
            brainless.m_6710_(currentAttacker);
            assignedDefenders.add(brainless);
        }

        // 如果没有防御实体，快速召唤
        if (assignedDefenders.isEmpty()) {
            for (int i = 0; i < 3; i++) {
                AdvancedEntity advanced = new AdvancedEntity(DropletInfectionMod.ADVANCED_ENTITY.get(), level);
                double x = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * 6.0;
                double z = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * 6.0;
                advanced.m_6034_(x, this.m_20186_(), z);
                level.m_7967_(advanced);
                advanced.m_6710_(currentAttacker);
                assignedDefenders.add(advanced);
            }
        }
    }

    /**
     * 召唤N个高级实体
     */
    protected void summonAdvancedEntities(int count) {
        // These spawns get no target and are not added to assignedDefenders, so
        // updateDefendersTarget never retargets them.
        Level level = this.m_9236_();
        
        for (int i = 0; i < count; i++) {
            AdvancedEntity advanced = new AdvancedEntity(DropletInfectionMod.ADVANCED_ENTITY.get(), level);
            double x = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * 6.0;
            double z = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * 6.0;
            advanced.m_6034_(x, this.m_20186_(), z);
            level.m_7967_(advanced);
        }
    }

    /**
     * 定期更新所有防御实体的目标
     */
    private void updateDefendersTarget() {
        // A dead or removed attacker clears both the attacker and the list, ending the defense
        // until the next burst.
        if (currentAttacker == null) {
            return;
        }

        if (!currentAttacker.m_6084_() || currentAttacker.m_213877_()) {
            currentAttacker = null;
            assignedDefenders.clear();
            return;
        }

        // Dead or removed defenders stay in the list but are skipped; only Mob instances can be
        // given a target.
        for (LivingEntity defender : assignedDefenders) {
            if (defender.m_6084_() && !defender.m_213877_()) {
                if (defender instanceof Mob) {
                    ((Mob) defender).m_6710_(currentAttacker);
                }
            }
        }
    }

    @Override
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        nbt.m_128405_("BrainCount", brainCount);
        nbt.m_128405_("MotherStage", motherStage);
        nbt.m_128350_("AccumulatedDamage", accumulatedDamage);

        if (currentAttacker != null) {
            // The attacker is saved by UUID, but loading never reads it back.
            nbt.m_128362_("CurrentAttacker", currentAttacker.m_20148_());
        }
    }

    @Override
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        // Missing keys read as zero, which the clamp below turns into stage 1.
        brainCount = nbt.m_128451_("BrainCount");
        motherStage = nbt.m_128451_("MotherStage");
        accumulatedDamage = nbt.m_128457_("AccumulatedDamage");

        // 防护：确保阶段在合法范围内，避免读取错误的存档导致显示异常
        if (motherStage < 1) motherStage = 1;
        if (motherStage > MAX_MOTHER_STAGE) motherStage = MAX_MOTHER_STAGE;
        if (accumulatedDamage < 0) accumulatedDamage = 0.0F;

        // Defense state is always dropped on load, so retargeting waits for the next burst.
        currentAttacker = null;
        assignedDefenders.clear();
    }

    public static AttributeSupplier.Builder createAttributes(float health, float damage, float armor) {
        // Starts from the inherited zombie attributes and overrides health, attack and armor; the
        // zero movement speed works with the travel override.
        return Zombie.m_34328_()
            .m_22268_(Attributes.f_22276_, (double)health)
            .m_22268_(Attributes.f_22281_, (double)damage)
            .m_22268_(Attributes.f_22284_, (double)armor)
            .m_22268_(Attributes.f_22279_, 0.0);
    }
}
