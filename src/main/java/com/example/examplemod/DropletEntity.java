/*
 * Moves a droplet along its velocity once per tick. Where the level's f_46443_ flag is false, it
 * also ages the droplet and samples that tick's path at points no more than STEP apart. At each
 * point findVictim looks for a living, non-infected entity other than the owner; infect marks it
 * according to Config's difficulty, and a victim or a non-air block ends the droplet. The final
 * move to start plus motion runs on either side unless the droplet ended this tick. Only the age
 * is written to the tag; the owner exists only in memory.
 */
package com.example.examplemod;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * 感染水滴
 * 由AdvancedEntity喷射，沿速度方向直线飞行（无重力）；
 * 碰到非发射者、非感染阵营的生物时施加感染（困难模式下为致命感染）并消失；
 * 碰到非空气方块或飞行超过5秒后消失
 */
public class DropletEntity extends Entity {
    /**
     * Checked after the increment, so the droplet flies through ages 1 to 100 and ends on the tick
     * its age reaches 101.
     */
    private static final int MAX_AGE = 100; // 100 ticks = 5秒
    /**
     * Each tick's path is checked at points at most this far apart, so a droplet at about one
     * block per tick cannot pass through a mob or a block between two ticks.
     */
    private static final double STEP = 0.5D;
    private static final double HIT_RADIUS = 0.3D;

    private int age = 0;
    // 发射者（不保存：水滴只存在几秒）
    private LivingEntity owner = null;

    public DropletEntity(EntityType<? extends DropletEntity> type, Level level) {
        super(type, level);
    }

    public DropletEntity(Level level, LivingEntity owner) {
        this(DropletInfectionMod.DROPLET.get(), level);
        this.owner = owner;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 start = new Vec3(this.m_20185_(), this.m_20186_(), this.m_20189_());
        Vec3 motion = this.m_20184_();

        if (!this.m_9236_().f_46443_) {
            this.age++;
            if (this.age > MAX_AGE) {
                this.m_146870_();
                return;
            }
            // Walks the path in short steps; the first mob or block reached ends the flight.
            int steps = Math.max(1, (int) Math.ceil(motion.m_82553_() / STEP));
            for (int i = 1; i <= steps; i++) {
                Vec3 point = start.m_82549_(motion.m_82490_((double) i / steps));
                LivingEntity victim = findVictim(point);
                if (victim != null) {
                    infect(victim);
                    this.m_146870_();
                    return;
                }
                // Only the block at each point is tested, after the entity test there, so a mob
                // touching a wall at that point is still infected.
                if (!this.m_9236_().m_8055_(BlockPos.m_274561_(point.f_82479_, point.f_82480_, point.f_82481_)).m_60795_()) {
                    this.m_146870_();
                    return;
                }
            }
        }

        Vec3 end = start.m_82549_(motion);
        this.m_6034_(end.f_82479_, end.f_82480_, end.f_82481_);
    }

    /**
     * 查找该点附近可感染的生物：非发射者、存活、且不属于感染阵营
     */
    private LivingEntity findVictim(Vec3 point) {
        AABB box = new AABB(point.f_82479_, point.f_82480_, point.f_82481_,
            point.f_82479_, point.f_82480_, point.f_82481_).m_82400_(HIT_RADIUS);
        // With owner null, as after the tag is reloaded, the first condition excludes nobody.
        List<LivingEntity> hits = this.m_9236_().m_6443_(LivingEntity.class, box,
            e -> e != this.owner && e.m_6084_() && !DropletInfectionMod.isInfectedCreature(e));
        return hits.isEmpty() ? null : hits.get(0);
    }

    private void infect(LivingEntity victim) {
        if (Config.isHardMode(this.m_9236_())) {
            InfectionNBTUtil.setFatalInfection(victim);
        } else {
            InfectionNBTUtil.setInfection(victim);
        }
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        this.age = tag.m_128451_("Age");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Age", this.age);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }
}
