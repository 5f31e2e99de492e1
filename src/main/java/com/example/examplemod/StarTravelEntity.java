/*
 * A ridden entity with two phases on the server, both driven by a jump flag that the rider's
 * client sends every tick. While ascending, each jumping tick passes an upward 0.3 to m_20334_ and
 * counts toward 100 ticks, after which a GUI-open packet goes to the rider once. startFalling
 * moves the entity to y = 500, where not jumping speeds up the descent and jumping brakes it. On
 * landing, the final speed picks between an explosion, damage plus a returned block, or only the
 * returned block.
 */
package com.example.examplemod;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.protocol.game.ClientboundSetActionBarTextPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class StarTravelEntity extends Entity {

    private int flyTicks = 0;
    /**
     * Counts only ticks with playerJumping set; releasing jump doesn't reset it, so the 100 ticks
     * can be spread over several climbs.
     */
    private static final int REQUIRED_FLY_TICKS = 100;
    /**
     * Limits the GUI packet to one send per entity, and because it's saved, reloading doesn't send
     * it again.
     */
    private boolean guiShown = false;

    /**
     * The server-side phase switch; FALLING mirrors it because the client branch of m_8119_ reads
     * only the synced flag.
     */
    private boolean fallingMode = false;
    private static final EntityDataAccessor<Boolean> FALLING =
            SynchedEntityData.m_135353_(StarTravelEntity.class, EntityDataSerializers.f_135035_);
    private double fallSpeed = 0.0;
    private static final double MAX_FALL_SPEED = -3.0;
    private static final double FALL_ACCELERATION = -0.05;
    private static final double BRAKE_POWER = 0.15;
    private static final double SAFE_LANDING_SPEED = -0.5;
    private static final double EXPLOSION_THRESHOLD = -2.0;

    /**
     * Set only by setPlayerJumping, and not saved, so it stays false after loading until the next
     * PlayerJumpPacket arrives.
     */
    private boolean playerJumping = false;

    public StarTravelEntity(EntityType<?> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    public StarTravelEntity(Level level, double x, double y, double z) {
        this(DropletInfectionMod.STAR_TRAVEL_ENTITY.get(), level);
        this.m_6034_(x, y, z);
        // A box 1.2 wide and 1.8 tall, centred on x and z with its bottom at y. For (10, 64, 10)
        // it spans 9.4 to 10.6, 64 to 65.8 and 9.4 to 10.6.
        this.m_20011_(new AABB(x - 0.6, y, z - 0.6, x + 0.6, y + 1.8, z + 0.6));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (this.m_9236_().f_46443_) {
            if (this.f_19804_.m_135370_(FALLING) && this.m_20184_().f_82480_ < -1.0) {
                this.m_9236_().m_7106_(ParticleTypes.f_123744_,
                        this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        0, 0, 0);
            }
            if (this.m_20197_().contains(Minecraft.m_91087_().f_91074_)) {
                // Sent on every client tick while the local player rides, whether or not the key
                // state changed.
                boolean jumping = Minecraft.m_91087_().f_91066_.f_92089_.m_90857_();
                StarTravelNetwork.INSTANCE.sendToServer(new StarTravelNetwork.PlayerJumpPacket(jumping));
            }
            return;
        }

        if (!fallingMode) {
            handleAscending();
        } else {
            handleFalling();
        }

        this.m_6478_(MoverType.SELF, this.m_20184_());
    }

    private void handleAscending() {
        // With no passenger the entity removes itself through m_146870_, while a passenger that
        // isn't a ServerPlayer leaves the value untouched.
        if (!this.m_20197_().isEmpty()) {
            Entity passenger = this.m_20197_().get(0);
            if (passenger instanceof ServerPlayer player) {
                if (playerJumping) {
                    this.m_20334_(0, 0.3, 0);
                    flyTicks++;
                    if (flyTicks >= REQUIRED_FLY_TICKS && !guiShown) {
                        guiShown = true;
                        StarTravelNetwork.sendOpenGui(player);
                    }
                } else {
                    this.m_20334_(0, 0, 0);
                }
            }
        } else {
            this.m_146870_();
        }
    }

    private void handleFalling() {
        if (this.m_20197_().isEmpty()) {
            this.m_146870_();
            return;
        }

        Entity passenger = this.m_20197_().get(0);

        boolean holdingJump = this.playerJumping;
        // Not jumping adds -0.05 per tick down to -3.0, which takes 60 ticks from 0. Jumping adds
        // 0.15 per tick, capped at 0, which takes 20 ticks from -3.0.
        if (!holdingJump) {
            if (fallSpeed > MAX_FALL_SPEED) {
                fallSpeed += FALL_ACCELERATION;
                if (fallSpeed < MAX_FALL_SPEED) {
                    fallSpeed = MAX_FALL_SPEED;
                }
            }
        } else {
            fallSpeed += BRAKE_POWER;
            if (fallSpeed > 0) {
                fallSpeed = 0;
            }
        }

        this.m_20334_(0, fallSpeed, 0);

        // Every fifth value of f_19797_, the rider gets an action-bar line with the distance
        // rounded by %.0f and a suffix while braking. A distance of 0 or less sends nothing.
        if (passenger instanceof ServerPlayer player && this.f_19797_ % 5 == 0) {
            double groundHeight = findGroundHeight();
            double distanceToGround = this.m_20186_() - groundHeight;
            if (distanceToGround > 0) {
                String brakeStatus = holdingJump ? " [减速中]" : "";
                Component message = Component.m_237113_(
                        String.format("距离地面: %.0f米%s", distanceToGround, brakeStatus)
                );
                player.f_8906_.m_9829_(
                        new ClientboundSetActionBarTextPacket(message)
                );
            }
        }

        if (this.m_20186_() <= findGroundHeight() + 0.5) {
            handleLanding(passenger);
        }
    }

    @Override
    protected void m_20351_(Entity passenger) {
        super.m_20351_(passenger);
    }

    /**
     * Scans down the column at floor(x), floor(z) from floor(y) to m_141937_() inclusive and
     * returns one above the first block whose state fails m_60795_(). For example, at y 70.4 with
     * that block at 64 it returns 65. If no block qualifies it returns m_141937_() itself.
     */
    private double findGroundHeight() {
        int x = (int) Math.floor(this.m_20185_());
        int z = (int) Math.floor(this.m_20189_());

        for (int y = (int) Math.floor(this.m_20186_()); y >= this.m_9236_().m_141937_(); y--) {
            if (!this.m_9236_().m_8055_(new BlockPos(x, y, z)).m_60795_()) {
                return y + 1;
            }
        }
        return this.m_9236_().m_141937_();
    }

    private void handleLanding(Entity passenger) {
        double groundHeight = findGroundHeight();
        this.m_6034_(this.m_20185_(), groundHeight, this.m_20189_());

        double fallSpeedAbs = Math.abs(fallSpeed);
        double explosionThresholdAbs = Math.abs(EXPLOSION_THRESHOLD);
        double safeLandingSpeedAbs = Math.abs(SAFE_LANDING_SPEED);

        // Compared as magnitudes: 2.0 or more explodes. From 0.5 up to 2.0 the damage is (speed -
        // 0.5) * 10, so -1.2 gives 7.0. Below 0.5 there is no damage. Only the two lower branches
        // give the block back.
        if (fallSpeedAbs >= explosionThresholdAbs) {
            this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    4.0f, Level.ExplosionInteraction.TNT);

            if (passenger instanceof LivingEntity living) {
                living.m_6469_(this.m_269291_().m_268989_(), Float.MAX_VALUE);
            }

            this.m_20153_();
            this.m_146870_();

        } else if (fallSpeedAbs >= safeLandingSpeedAbs) {

            if (passenger instanceof LivingEntity living) {
                float damage = (float)((fallSpeedAbs - safeLandingSpeedAbs) * 10.0);
                living.m_6469_(this.m_269291_().m_268989_(), damage);
            }
            returnBlockToPlayer(passenger);

        } else {
            returnBlockToPlayer(passenger);
        }
    }

    /**
     * Ends the ride and removes the entity first, then gives one block item to a ServerPlayer
     * rider. If m_36054_ returns false, the same stack goes to m_36176_ instead.
     */
    private void returnBlockToPlayer(Entity passenger) {
        this.m_20153_();
        this.m_146870_();

        if (passenger instanceof ServerPlayer player) {
            ItemStack blockStack = new ItemStack(DropletInfectionMod.STAR_TRAVEL_BLOCK.get());
            if (!player.m_150109_().m_36054_(blockStack)) {
                player.m_36176_(blockStack, false);
            }
        }
    }

    public void setPlayerJumping(boolean jumping) {
        this.playerJumping = jumping;
    }

    /**
     * Resets fallSpeed so every descent starts from 0, and sets FALLING along with fallingMode so
     * the client sees the same phase.
     */
    public void startFalling() {
        this.fallingMode = true;
        this.f_19804_.m_135381_(FALLING, true);
        this.fallSpeed = 0.0;
        this.m_6034_(this.m_20185_(), 500.0, this.m_20189_());
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(FALLING, false);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // Reads the same four keys that m_7380_ writes, and copies fallingMode into FALLING so the
        // synced flag matches after loading.
        this.flyTicks = tag.m_128451_("flyTicks");
        this.guiShown = tag.m_128471_("guiShown");
        this.fallingMode = tag.m_128471_("fallingMode");
        this.f_19804_.m_135381_(FALLING, this.fallingMode);
        this.fallSpeed = tag.m_128459_("fallSpeed");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("flyTicks", this.flyTicks);
        tag.m_128379_("guiShown", this.guiShown);
        tag.m_128379_("fallingMode", this.fallingMode);
        tag.m_128347_("fallSpeed", this.fallSpeed);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    @Override
    public boolean m_5829_() {
        return false;
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    protected boolean m_7341_(Entity entity) {
        return true;
    }

    public boolean shouldRiderSit() {
        return true;
    }

    @Override
    public void m_19956_(Entity passenger, Entity.MoveFunction moveFunction) {
        // Because m_6048_ returns 0, the passenger's height is just this entity's y plus
        // passenger.m_6049_(), at this entity's x and z.
        if (this.m_20363_(passenger)) {
            double y = this.m_20186_() + this.m_6048_() + passenger.m_6049_();
            moveFunction.m_20372_(passenger, this.m_20185_(), y, this.m_20189_());
        }
    }

    @Override
    public double m_6048_() {
        return 0.0;
    }
}
