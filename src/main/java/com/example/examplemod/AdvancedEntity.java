/*
 * A zombie-based hostile mob whose server-side tick first picks a target on a 20-tick cycle, then
 * runs two counters: one fires a droplet projectile every 30 ticks and one runs flanking logic
 * every 100 ticks. Targeting depends on mindControlled and mindMother: while the mother stays
 * valid, its target wins; otherwise the mob hunts the nearest non-creative, non-spectator player
 * within 32 blocks. The target selector uses isValidTarget to spare infection-faction entities.
 * Melee hits that land add infection, which is fatal in hard mode, and several damage types are
 * refused outright.
 */
package com.example.examplemod;

import java.util.List;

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
import net.minecraft.world.phys.Vec3;

/**
 * 进阶实体类
 * 继承自僵尸类，实现战术逻辑、感染和精神控制
 */
public class AdvancedEntity extends Zombie implements InfectedEntity {
    // 技能计时器
    private int dropletTick = 0;
    /**
     * Like dropletTick, this counter advances only on the server and is reset to 0 each time it
     * fires, so it stays between 0 and 100.
     */
    private int tacticalTick = 0;

    // 精神控制
    protected boolean mindControlled = false; // 标记是否被精神控制
    /**
     * This is set from outside through setMindMother and may be null. The tick loop checks it
     * every 20 ticks and clears it once the mother is dead, removed or too far away.
     */
    protected MindMotherBase mindMother = null; // 所属的精神母体

    /**
     * 构造函数
     * @param type 实体类型
     * @param level 世界
     */
    public AdvancedEntity(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }

    /**
     * 加入世界时：困难模式下自动提升血量
     */
    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        // This runs only on the server, for a living entity, in hard mode. The base max health is
        // multiplied by 100, so the default 40 from the attribute builder becomes 4000.
        // AttributeUtil then writes the new value into the attribute and the current health.
        if (!this.m_9236_().f_46443_ && this.m_6084_() && Config.isHardMode(this.m_9236_())) {
            double baseHealth = this.m_21051_(Attributes.f_22276_).m_22115_();
            double newHealth = baseHealth * 100.0;
            AttributeUtil.setMaxHealthDirect(this, newHealth);
        }
    }

    /**
     * 注册实体行为和目标选择器
     */
    @Override
    protected void m_8099_() {
        // 保留基础AI
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // A lower number means higher priority. Attacking outranks strolling and looking around,
        // so an idle stroll never overrides a chase.
        this.f_21345_.m_25352_(2, new ZombieAttackGoal(this, 1.2D, false));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 12.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));

        // 目标选择器：在基础目标之上添加自定义规则
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // Players are chosen before the general living-entity rule at priority 3, and any attacker
        // is retaliated against first at priority 1.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        // The predicate filters the general LivingEntity search so that infected mobs, mothers,
        // blobs and other AdvancedEntity instances are never picked.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, true, 
            entity -> isValidTarget(entity)));
    }

    /**
     * 重写tick函数，实现战术逻辑和精神控制逻辑
     */
    @Override
    public void m_8119_() {
        // 精神控制逻辑：优先攻击母体锁定的目标
        if (!this.m_9236_().f_46443_ && this.f_19797_ % 20 == 0) {
            // This block runs once every 20 ticks on the server only. The squared-distance limit
            // of 3600 means the mother must stay within 60 blocks, since 60 × 60 = 3600.
            if (this.mindControlled) {
                // 被精神控制状态
                if (this.mindMother != null && this.mindMother.m_6084_() && !this.mindMother.m_213877_() 
                    && !(this.m_20280_(this.mindMother) > 3600.0D)) {
                    // 母体有效，检查母体是否有锁定目标
                    if (this.mindMother.m_5448_() != null && this.mindMother.m_5448_().m_6084_()) {
                        // 母体有目标，优先攻击
                        this.m_6710_(this.mindMother.m_5448_());
                    } else {
                        // 母体无目标，寻找附近玩家
                        Player nearestPlayer = this.m_9236_().m_45930_(this, 32.0D);
                        // Creative and spectator players are skipped here, which matches the rules
                        // in isValidTarget.
                        if (nearestPlayer != null && nearestPlayer.m_6084_() && !nearestPlayer.m_7500_() 
                            && !nearestPlayer.m_5833_()) {
                            this.m_6710_(nearestPlayer);
                        }
                    }
                } else {
                    // 母体无效，取消精神控制
                    this.mindControlled = false;
                    // Both fields are cleared together, so from the next 20-tick check the mob
                    // takes the uncontrolled branch and picks its own targets.
                    this.mindMother = null;
                }
            } else {
                // 未被精神控制状态：寻找并攻击附近的玩家
                if (this.m_5448_() == null || !this.m_5448_().m_6084_() || this.m_5448_().m_213877_()) {
                    // 当前无目标或目标无效，寻找附近玩家
                    Player nearestPlayer = this.m_9236_().m_45930_(this, 32.0D);
                    // The uncontrolled branch only replaces a missing, dead or removed target. A
                    // live current target, even a non-player, is kept here; executeTacticalLogic
                    // may later swap it for a player.
                    if (nearestPlayer != null && nearestPlayer.m_6084_() && !nearestPlayer.m_7500_() 
                        && !nearestPlayer.m_5833_()) {
                        this.m_6710_(nearestPlayer);
                    }
                }
            }
        }

        if (!this.m_9236_().f_46443_) {
            // 1. 水滴喷射技能 (每1.5秒一次)
            this.dropletTick++;
            // At 20 ticks per second, 30 ticks gives the 1.5 s interval. A droplet is fired
            // whether or not the mob has a target.
            if (this.dropletTick >= 30) { // 30 ticks = 1.5秒
                this.dropletTick = 0;
                this.shootDroplet();
            }

            // 2. 战术逻辑 (每5秒一次)
            this.tacticalTick++;
            // The flanking logic runs every 100 ticks (5 s), and the counter is reset before the
            // call.
            if (this.tacticalTick >= 100) { // 100 ticks = 5秒
                this.tacticalTick = 0;
                this.executeTacticalLogic();
            }
        }

        // 粒子效果
        if (this.m_9236_().f_46443_ && this.f_19796_.m_188503_(8) == 0) {
            // On the client, roughly one tick in eight, a particle spawns at a random point within
            // the entity's width around its centre and between its feet and head, drifting upward
            // at 0.05 per tick.
            double x = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * this.m_20205_();
            double y = this.m_20186_() + this.f_19796_.m_188500_() * this.m_20206_();
            double z = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * this.m_20205_();
            this.m_9236_().m_7106_(DropletInfectionMod.INFECTION_PARTICLE.get(), x, y, z, 0.0D, 0.05D, 0.0D);
        }

        // The vanilla zombie tick runs after the custom logic, so a target set above is already in
        // place when the standard goals update this tick.
        super.m_8119_();
    }

    /**
     * 判断目标是否有效（不攻击感染阵营的实体）
     * 确保AI目标选择时的准确性
     */
    private boolean isValidTarget(Entity entity) {
        // 首先检查是否是生物实体
        if (!(entity instanceof LivingEntity)) {
            return false;
        }
        
        // 不攻击创造模式或观察者模式的玩家
        if (entity instanceof Player player) {
            if (player.m_7500_() || player.m_5833_()) {
                return false;
            }
            // The player check returns before any faction checks, so every survival-mode player
            // counts as a valid target.
            return true;
        }
        
        // 不攻击InfectedZombie
        if (entity instanceof InfectedZombie) {
            return false;
        }
        
        // 不攻击InfectedVillager
        if (entity instanceof InfectedVillager) {
            return false;
        }

        // 不攻击InfectedVindicator
        if (entity instanceof InfectedVindicator) {
            return false;
        }
        
        // 不攻击OverlordMotherBase
        if (entity instanceof OverlordMotherBase) {
            return false;
        }
        
        // 不攻击InfectionMotherBase
        if (entity instanceof InfectionMotherBase) {
            return false;
        }
        
        // 不攻击SummonMotherBase
        if (entity instanceof SummonMotherBase) {
            return false;
        }

        // 不攻击MindMotherBase (精神母体)
        if (entity instanceof MindMotherBase) {
            return false;
        }
        
        // 不攻击无脑怪物 BrainlessCreature
        if (entity instanceof BrainlessCreature) {
            return false;
        }

        // 不攻击AdvancedEntity (本来就是友军)
        if (entity instanceof AdvancedEntity) {
            // Excluding its own class keeps groups of these mobs, as built up in
            // executeTacticalLogic, from fighting each other.
            return false;
        }

        // 不攻击SmallInfectionBlob (小感染团)
        if (entity instanceof SmallInfectionBlob) {
            return false;
        }

        // 不攻击MediumInfectionBlob (中型感染团)
        if (entity instanceof MediumInfectionBlob) {
            return false;
        }

        // 不攻击LargeInfectionBlob (大型感染团)
        if (entity instanceof LargeInfectionBlob) {
            return false;
        }     

        // 默认情况下，攻击所有其他LivingEntity
        return true;
    }

    /**
     * 执行战术逻辑：计算包抄坐标等
     */
    private void executeTacticalLogic() {
        // 寻找24格内的玩家
        Player nearestPlayer = this.m_9236_().m_45930_(this, 24.0D);
        // With no player within 24 blocks, both the flanking move and the retargeting below are
        // skipped.
        if (nearestPlayer == null) return;

        // 检查16格半径内的同类数量
        List<AdvancedEntity> allies = this.m_9236_().m_45976_(
            AdvancedEntity.class, 
            this.m_20191_().m_82400_(16.0D)
        );

        // 如果同类数量足够，执行包抄逻辑
        if (allies.size() >= 2) {
            // 计算包抄坐标 (简单实现：绕到玩家侧面)
            // 根据自己在列表中的位置计算不同的包抄点
            int index = allies.indexOf(this);
            // The search box around this entity's own bounding box normally includes itself, so
            // size ≥ 2 means at least one ally. The guard covers indexOf returning -1. Even
            // indices go to (+3, −3) and odd ones to (−3, +3) from the player: for example, index
            // 0 goes to x+3, z−3 and index 1 goes to x−3, z+3. A third ally shares index 0's
            // point.
            if (index >= 0) {
                double offsetX = (index % 2 == 0) ? 3.0 : -3.0;
                double offsetZ = (index % 2 == 0) ? -3.0 : 3.0;
                
                // 寻路到包抄点
                this.m_21573_().m_26519_(
                    nearestPlayer.m_20185_() + offsetX,
                    nearestPlayer.m_20186_(),
                    nearestPlayer.m_20189_() + offsetZ,
                    1.2D
                );
            }
        }

        // 确保目标是玩家
        if ((this.m_5448_() == null || !(this.m_5448_() instanceof Player)) && isValidTarget(nearestPlayer)) {
            // Replaces any non-player target, including one taken from a mind mother, but never
            // with a creative or spectator player.
            this.m_6710_(nearestPlayer);
        }
    }

    /**
     * 喷射水滴：沿视线方向发射一个带随机扰动的水滴
     */
    private void shootDroplet() {
        // 确定发射起点：从怪物嘴部位置（视线向下偏移，标准高度）
        Vec3 look = this.m_20154_();
        // 使用标准视线高度（眼睛高度），从视线方向前移一点，再考虑向下偏移
        Vec3 mouthPos = this.m_20299_(1.0F).m_82549_(look.m_82490_(0.5D));
        
        // 创建水滴实体
        DropletEntity droplet = new DropletEntity(this.m_9236_(), this);
        // The launch point is 0.5 blocks ahead of the eye along the look vector, then 0.2 blocks
        // lower.
        droplet.m_6034_(mouthPos.f_82479_, mouthPos.f_82480_ - 0.2D, mouthPos.f_82481_);
        
        // 设置初始速度：向视线方向发射，带随机扰动
        // 基础速度向量（视线方向）
        double spread = 0.03; // 扩散系数，用于控制扰动范围
        // Each component of the unit look vector shifts by a random amount in [−0.015, 0.015),
        // because 0.03 × (rand − 0.5). This keeps the spread narrow.
        Vec3 velocity = look.m_82520_(
            (this.f_19796_.m_188500_() - 0.5D) * spread,  // X方向扰动
            (this.f_19796_.m_188500_() - 0.5D) * spread,  // Y方向扰动
            (this.f_19796_.m_188500_() - 0.5D) * spread   // Z方向扰动
        );
        // 按倍率缩放并设置速度
        velocity = velocity.m_82490_(1.0D); // 速度倍率
        // Scaling by 1.0 leaves the vector at about unit length, so the droplet starts at roughly
        // one block per tick.
        droplet.m_20256_(velocity);
        
        // 将实体添加到世界
        this.m_9236_().m_7967_(droplet);
    }

    /**
     * 攻击逻辑增强：命中后施加感染（困难模式下为致命感染）
     */
    @Override
    public boolean m_7327_(Entity target) {
        // Infection is applied only when the vanilla attack reports a hit, so blocked or failed
        // attacks infect nothing. The result is passed through unchanged.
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

    public boolean m_6126_() {
        return false;
    }

    public boolean m_5825_() {
        return true;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Sources matching any of these damage types are refused before the zombie's own handling,
        // so they deal no damage at all.
        if (source.m_276093_(DamageTypes.f_268631_) || source.m_276093_(DamageTypes.f_268468_) ||
            source.m_276093_(DamageTypes.f_268684_) || source.m_276093_(DamageTypes.f_268428_) ||
            source.m_276093_(DamageTypes.f_268556_) || source.m_276093_(DamageTypes.f_268546_)) {
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268722_)) {
            return false;
        }
        return super.m_6469_(source, amount);
    }

    // --- 精神控制系统 ---
    
    /**
     * 设置是否被精神控制
     */
    public void setMindControlled(boolean controlled) {
        // There is no validation here. Setting this to true without a live mother within 60 blocks
        // is undone at the next 20-tick check in the tick loop.
        this.mindControlled = controlled;
    }

    /**
     * 获取是否被精神控制
     */
    public boolean isMindControlled() {
        return this.mindControlled;
    }

    /**
     * 设置所属的精神母体
     */
    public void setMindMother(MindMotherBase mother) {
        // A mother set here only takes effect while mindControlled is true.
        this.mindMother = mother;
    }

    /**
     * 获取所属的精神母体
     */
    public MindMotherBase getMindMother() {
        return this.mindMother;
    }

    /**
     * 属性构建：最大生命值40
     * 攻击力5.0
     */
    public static AttributeSupplier.Builder m_34328_() {
        // This starts from the zombie's attribute set and overrides five values. The max health of
        // 40 here is the base that hard mode multiplies by 100 when the entity joins the world.
        return Zombie.m_34328_()
            .m_22268_(Attributes.f_22276_, 40.0D) // 最大生命值40
            .m_22268_(Attributes.f_22281_, 5.0D) // 攻击力5.0
            .m_22268_(Attributes.f_22279_, 0.28D) // 移动速度
            .m_22268_(Attributes.f_22277_, 32.0D) // 跟随范围
            .m_22268_(Attributes.f_22284_, 3.0D);
    }
}
