// Stand-in for Minecraft's Entity: position, box, motion, riding, removal, synched data, persistence and the base tick (block contact hooks).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;

/**
 * Movement ({@link #m_6478_}) has no block collision beyond standing on the first solid block
 * under the feet (one column, below the centre) and stepping up one block when walking into one.
 * A block counts as solid when it is not air, holds no fluid and has a non-empty collision shape.
 */
public abstract class Entity {

    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private static final EntityDataAccessor<Byte> DATA_SHARED_FLAGS_ID =
            SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135027_);
    private static final int FLAG_INVISIBLE = 5;

    /** noPhysics: moves ignore the ground. */
    public boolean f_19794_;
    /** random: the same instance {@link #m_217043_()} returns. */
    protected final RandomSource f_19796_;
    /** tickCount: ticks lived, one per {@link #m_8119_()}. */
    public int f_19797_;
    /** entityData. */
    protected final SynchedEntityData f_19804_;
    /** hurtMarked: velocity changed, sync it (kept only). */
    public boolean f_19864_;

    private final EntityType<?> type;
    private Level level;
    private int id;
    private UUID uuid;
    private double x;
    private double y;
    private double z;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    private AABB bb;
    private EntityDimensions dimensions;
    private boolean onGround;
    private boolean horizontalCollision;
    private boolean noGravity;
    private boolean invulnerable;
    private RemovalReason removalReason;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private CompoundTag persistentData;
    private Component customName;
    private boolean customNameVisible;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.id = ENTITY_COUNTER.incrementAndGet();
        this.f_19796_ = RandomSource.m_216327_();
        this.uuid = new UUID(f_19796_.m_188505_(), f_19796_.m_188505_());
        this.dimensions = m_6972_(Pose.STANDING);
        this.bb = dimensions.m_20393_(0.0D, 0.0D, 0.0D);
        this.f_19804_ = new SynchedEntityData(this);
        // Entity's own item lives here, not in m_8097_, which subclasses may override without super.
        this.f_19804_.m_135372_(DATA_SHARED_FLAGS_ID, (byte) 0);
        this.m_8097_();
    }

    public Level m_9236_() {
        return level;
    }

    /** Stand-in setLevel, used when the entity changes level. */
    public void m_284535_(Level level) {
        this.level = level;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public RandomSource m_217043_() {
        return f_19796_;
    }

    public SynchedEntityData m_20088_() {
        return f_19804_;
    }

    /** Subclasses define their synched items here; called once by the constructor. */
    protected void m_8097_() {
    }

    /** Called when a synched item changes. */
    public void m_7350_(EntityDataAccessor<?> accessor) {
    }

    public DamageSources m_269291_() {
        return level.m_269111_();
    }

    // ---------------------------------------------------------------- tick and removal

    public void m_8119_() {
        m_6075_();
    }

    /** baseTick: counts the tick and runs the block contact hooks. */
    public void m_6075_() {
        f_19797_++;
        if (m_213877_()) {
            return;
        }
        touchBlocks();
    }

    /** rideTick: ticks as a passenger, then the vehicle places this entity. */
    public void m_6083_() {
        m_20256_(Vec3.f_82478_);
        m_8119_();
        if (vehicle != null && !m_213877_()) {
            vehicle.m_20201_(this);
        }
    }

    /** entityInside for every block the box is in, stepOn for the block under the feet when on ground. */
    private void touchBlocks() {
        Level lvl = level;
        if (lvl == null) {
            return;
        }
        AABB box = bb;
        int x0 = floor(box.f_82288_ + 1.0E-3D);
        int y0 = floor(box.f_82289_ + 1.0E-3D);
        int z0 = floor(box.f_82290_ + 1.0E-3D);
        int x1 = floor(box.f_82291_ - 1.0E-3D);
        int y1 = floor(box.f_82292_ - 1.0E-3D);
        int z1 = floor(box.f_82293_ - 1.0E-3D);
        for (int bx = x0; bx <= x1 && !m_213877_(); bx++) {
            for (int by = y0; by <= y1 && !m_213877_(); by++) {
                for (int bz = z0; bz <= z1 && !m_213877_(); bz++) {
                    BlockPos pos = new BlockPos(bx, by, bz);
                    BlockState state = lvl.m_8055_(pos);
                    if (!state.m_60795_()) {
                        state.m_60734_().m_7892_(state, lvl, pos, this);
                    }
                }
            }
        }
        if (!m_213877_() && m_20096_()) {
            BlockPos on = m_20097_();
            BlockState state = lvl.m_8055_(on);
            if (!state.m_60795_()) {
                state.m_60734_().m_141947_(lvl, on, state, this);
            }
        }
    }

    /** Marks the entity removed (once), drops its riders and leaves its vehicle; the level drops it. */
    public void m_142687_(RemovalReason reason) {
        if (removalReason != null) {
            return;
        }
        removalReason = reason;
        m_20153_();
        m_8127_();
    }

    public void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    public void m_6074_() {
        m_142687_(RemovalReason.KILLED);
    }

    public boolean m_213877_() {
        return removalReason != null;
    }

    public boolean m_6084_() {
        return !m_213877_();
    }

    /** Forge: called each time the entity joins a level. */
    public void onAddedToWorld() {
    }

    /** Forge: the entity's custom data, saved as "ForgeData". */
    public CompoundTag getPersistentData() {
        if (persistentData == null) {
            persistentData = new CompoundTag();
        }
        return persistentData;
    }

    /**
     * Changes level: riders are dropped, a new entity of this type loaded from this one's save is
     * added to the destination, this one is removed; returns the new one (null if none was made).
     */
    public Entity m_5489_(ServerLevel destination) {
        if (destination == null || m_213877_()) {
            return null;
        }
        m_20153_();
        m_8127_();
        Entity moved = type.m_20615_(destination);
        if (moved == null) {
            return null;
        }
        moved.m_20258_(m_20240_(new CompoundTag()));
        m_142687_(RemovalReason.CHANGED_DIMENSION);
        if (level != null) {
            level.removeEntityQuietly(this);
        }
        destination.m_7967_(moved);
        return moved;
    }

    /** Spawn packet for clients. */
    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    // ---------------------------------------------------------------- position, size, motion

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274561_(x, y, z);
    }

    /** The block at or just under the feet. */
    public BlockPos m_20097_() {
        return BlockPos.m_274561_(x, y - 0.2D, z);
    }

    /** setPos: moves the entity and its box. */
    public void m_6034_(double x, double y, double z) {
        m_20343_(x, y, z);
        this.bb = m_142242_();
    }

    public void m_20343_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        m_146922_(yRot);
        m_146926_(xRot);
    }

    /** teleportTo in the same level. */
    public void m_6021_(double x, double y, double z) {
        m_6034_(x, y, z);
        for (Entity passenger : new ArrayList<>(passengers)) {
            m_20201_(passenger);
        }
    }

    public AABB m_20191_() {
        return bb;
    }

    public void m_20011_(AABB box) {
        this.bb = box;
    }

    protected AABB m_142242_() {
        return dimensions.m_20393_(x, y, z);
    }

    public float m_20205_() {
        return dimensions.f_20377_;
    }

    public float m_20206_() {
        return dimensions.f_20378_;
    }

    public EntityDimensions m_6972_(Pose pose) {
        return type.m_20680_();
    }

    public void m_6210_() {
        this.dimensions = m_6972_(Pose.STANDING);
        this.bb = m_142242_();
    }

    public float m_20192_() {
        return dimensions.f_20378_ * 0.85F;
    }

    public double m_20188_() {
        return y + m_20192_();
    }

    public Vec3 m_20299_(float partialTick) {
        return new Vec3(x, m_20188_(), z);
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void m_20334_(double dx, double dy, double dz) {
        m_20256_(new Vec3(dx, dy, dz));
    }

    public float m_146908_() {
        return yRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    public float m_6080_() {
        return yRot;
    }

    public void m_5616_(float yHeadRot) {
    }

    /** Unit look vector from the pitch and yaw. */
    public Vec3 m_20154_() {
        return viewVector(m_146909_(), m_6080_());
    }

    protected static Vec3 viewVector(float pitchDeg, float yawDeg) {
        double pitch = Math.toRadians(pitchDeg);
        double yaw = Math.toRadians(yawDeg);
        double horizontal = Math.cos(pitch);
        return new Vec3(-Math.sin(yaw) * horizontal, -Math.sin(pitch), Math.cos(yaw) * horizontal);
    }

    public Direction m_6350_() {
        return Direction.m_122364_(yRot);
    }

    public double m_20280_(Entity other) {
        return m_20275_(other.x, other.y, other.z);
    }

    public double m_20275_(double ox, double oy, double oz) {
        double dx = x - ox;
        double dy = y - oy;
        double dz = z - oz;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean m_20096_() {
        return onGround;
    }

    public boolean m_20068_() {
        return noGravity;
    }

    /** Whether the last move was stopped sideways by a wall. */
    public boolean isHorizontallyBlocked() {
        return horizontalCollision;
    }

    /**
     * move: applies the vector. Lands on the first solid block under the feet (velocity's y is
     * zeroed then), steps up one block when walking into one, stops sideways at taller walls.
     * With noPhysics set, the vector is applied as it is.
     */
    public void m_6478_(MoverType moverType, Vec3 delta) {
        if (f_19794_) {
            m_6034_(x + delta.f_82479_, y + delta.f_82480_, z + delta.f_82481_);
            onGround = false;
            horizontalCollision = false;
            return;
        }
        double nx = x + delta.f_82479_;
        double nz = z + delta.f_82481_;
        double startY = y;
        boolean landed = false;
        horizontalCollision = false;

        // Pop out of a solid block the feet are stuck in.
        BlockPos feetNow = BlockPos.m_274561_(x, y + 1.0E-4D, z);
        if (solidAt(feetNow) && !solidAt(feetNow.m_7494_())) {
            startY = feetNow.m_123342_() + 1.0D;
        }

        if (delta.f_82479_ != 0.0D || delta.f_82481_ != 0.0D) {
            BlockPos feet = BlockPos.m_274561_(nx, startY + 1.0E-4D, nz);
            if (solidAt(feet)) {
                if (!solidAt(feet.m_7494_())) {
                    startY = feet.m_123342_() + 1.0D;
                } else {
                    nx = x;
                    nz = z;
                    horizontalCollision = true;
                }
            }
        }

        double ny = startY + delta.f_82480_;
        if (delta.f_82480_ <= 0.0D && level != null) {
            int bx = floor(nx);
            int bz = floor(nz);
            int top = floor(startY - 1.0E-6D);
            int bottom = Math.min(floor(ny), top);
            for (int by = top, n = 0; by >= bottom && n < 1024; by--, n++) {
                if (solidAt(new BlockPos(bx, by, bz))) {
                    double surface = by + 1.0D;
                    if (surface >= ny - 1.0E-7D) {
                        ny = Math.max(ny, surface);
                        landed = delta.f_82480_ < 0.0D || Math.abs(startY - surface) < 1.0E-3D;
                    }
                    break;
                }
            }
        }

        m_6034_(nx, ny, nz);
        onGround = landed;
        if (landed && deltaMovement.f_82480_ < 0.0D) {
            deltaMovement = new Vec3(deltaMovement.f_82479_, 0.0D, deltaMovement.f_82481_);
        }
        if (horizontalCollision) {
            deltaMovement = new Vec3(0.0D, deltaMovement.f_82480_, 0.0D);
        }
    }

    /** Not air, no fluid, and a collision shape that is not the empty one. */
    private boolean solidAt(BlockPos pos) {
        if (level == null) {
            return false;
        }
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        if (!state.m_60819_().m_76178_()) {
            return false;
        }
        return state.m_60812_(level, pos) != Shapes.m_83040_();
    }

    public boolean m_20069_() {
        return inFluid(true);
    }

    public boolean m_20077_() {
        return inFluid(false);
    }

    private boolean inFluid(boolean water) {
        if (level == null) {
            return false;
        }
        AABB box = bb;
        for (int bx = floor(box.f_82288_ + 1.0E-3D); bx <= floor(box.f_82291_ - 1.0E-3D); bx++) {
            for (int by = floor(box.f_82289_ + 1.0E-3D); by <= floor(box.f_82292_ - 1.0E-3D); by++) {
                for (int bz = floor(box.f_82290_ + 1.0E-3D); bz <= floor(box.f_82293_ - 1.0E-3D); bz++) {
                    BlockState state = level.m_8055_(new BlockPos(bx, by, bz));
                    if (state.m_60819_().m_205070_(water ? FluidTags.f_13131_ : FluidTags.f_13132_)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    protected static int floor(double value) {
        return (int) Math.floor(value);
    }

    // ---------------------------------------------------------------- flags, collisions, damage

    public boolean m_6094_() {
        return false;
    }

    /** Another entity pushes into this one; the stand-in simulates no pushing. */
    public void m_7334_(Entity other) {
    }

    public boolean m_5829_() {
        return false;
    }

    public boolean m_6087_() {
        return false;
    }

    /** A player's box touches this entity. */
    public void m_6123_(Player player) {
    }

    public boolean m_5825_() {
        return type.m_20672_();
    }

    public boolean m_6673_(DamageSource source) {
        return m_213877_() || invulnerable;
    }

    /** hurt: a plain entity takes no damage. */
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public boolean m_20145_() {
        return getSharedFlag(FLAG_INVISIBLE);
    }

    public void m_6842_(boolean invisible) {
        setSharedFlag(FLAG_INVISIBLE, invisible);
    }

    public boolean m_20177_(Player player) {
        return m_20145_();
    }

    private boolean getSharedFlag(int bit) {
        return (f_19804_.m_135370_(DATA_SHARED_FLAGS_ID) & (1 << bit)) != 0;
    }

    private void setSharedFlag(int bit, boolean value) {
        byte flags = f_19804_.m_135370_(DATA_SHARED_FLAGS_ID);
        f_19804_.m_135381_(DATA_SHARED_FLAGS_ID, (byte) (value ? flags | (1 << bit) : flags & ~(1 << bit)));
    }

    // ---------------------------------------------------------------- names

    public Component m_7770_() {
        return customName;
    }

    public boolean m_8077_() {
        return customName != null;
    }

    public void m_6593_(Component name) {
        this.customName = name;
    }

    public boolean m_20151_() {
        return customNameVisible;
    }

    public void m_20340_(boolean visible) {
        this.customNameVisible = visible;
    }

    /** shouldShowName. */
    public boolean m_6052_() {
        return m_20151_() && m_8077_();
    }

    // ---------------------------------------------------------------- riding

    public List<Entity> m_20197_() {
        return Collections.unmodifiableList(new ArrayList<>(passengers));
    }

    public Entity m_20202_() {
        return vehicle;
    }

    public boolean m_20159_() {
        return vehicle != null;
    }

    public boolean m_20363_(Entity entity) {
        return passengers.contains(entity);
    }

    public boolean m_20329_(Entity vehicle) {
        return m_7998_(vehicle, false);
    }

    /** Mounts the vehicle if it accepts this entity; the vehicle places its rider at once. */
    public boolean m_7998_(Entity vehicle, boolean force) {
        if (vehicle == null || vehicle == this || vehicle == this.vehicle || vehicle.m_213877_() || m_213877_()) {
            return false;
        }
        for (Entity v = vehicle; v != null; v = v.vehicle) {
            if (v == this) {
                return false;
            }
        }
        if (!force && !vehicle.m_7341_(this)) {
            return false;
        }
        if (m_20159_()) {
            m_8127_();
        }
        this.vehicle = vehicle;
        vehicle.m_20351_(this);
        vehicle.m_20201_(this);
        return true;
    }

    /** Leaves the vehicle, if any. */
    public void m_8127_() {
        if (vehicle != null) {
            Entity old = vehicle;
            vehicle = null;
            old.m_20352_(this);
        }
    }

    public void m_20153_() {
        for (Entity passenger : new ArrayList<>(passengers)) {
            passenger.m_8127_();
        }
    }

    protected void m_20351_(Entity passenger) {
        if (passenger.m_20202_() != this) {
            throw new IllegalStateException("Use x.startRiding(y), not y.addPassenger(x)");
        }
        if (!passengers.contains(passenger)) {
            passengers.add(passenger);
        }
    }

    protected void m_20352_(Entity passenger) {
        passengers.remove(passenger);
    }

    protected boolean m_7341_(Entity passenger) {
        return passengers.isEmpty();
    }

    /** Places one rider on this vehicle. */
    public void m_20201_(Entity passenger) {
        m_19956_(passenger, Entity::m_6034_);
    }

    protected void m_19956_(Entity passenger, MoveFunction moveFunction) {
        if (m_20363_(passenger)) {
            double ry = y + m_6048_() + passenger.m_6049_();
            moveFunction.m_20372_(passenger, x, ry, z);
        }
    }

    public double m_6048_() {
        return dimensions.f_20378_ * 0.75D;
    }

    public double m_6049_() {
        return 0.0D;
    }

    /** Forge: whether riders sit. */
    public boolean shouldRiderSit() {
        return true;
    }

    // ---------------------------------------------------------------- saving

    /** Writes Pos, Motion, Rotation, flags, UUID, name, ForgeData, then the subclass data. */
    public CompoundTag m_20240_(CompoundTag tag) {
        tag.m_128365_("Pos", doubles(x, y, z));
        tag.m_128365_("Motion", doubles(deltaMovement.f_82479_, deltaMovement.f_82480_, deltaMovement.f_82481_));
        tag.m_128365_("Rotation", doubles(yRot, xRot));
        tag.m_128379_("OnGround", onGround);
        tag.m_128379_("Invulnerable", invulnerable);
        tag.m_128379_("NoGravity", noGravity);
        tag.m_128379_("Invisible", m_20145_());
        tag.m_128362_("UUID", uuid);
        if (customName != null) {
            tag.m_128359_("CustomName", customName.getString());
        }
        tag.m_128379_("CustomNameVisible", customNameVisible);
        if (persistentData != null) {
            tag.m_128365_("ForgeData", persistentData.m_6426_());
        }
        m_7380_(tag);
        return tag;
    }

    /** Saves with the type id; false for types that are not saved (players). */
    public boolean m_20223_(CompoundTag tag) {
        ResourceLocation key = EntityType.m_20613_(type);
        if (key == null || !type.m_20584_() || m_213877_()) {
            return false;
        }
        tag.m_128359_("id", key.toString());
        m_20240_(tag);
        return true;
    }

    /** Reads what {@link #m_20240_} wrote, then the subclass data. */
    public void m_20258_(CompoundTag tag) {
        ListTag pos = tag.m_128437_("Pos", 6);
        if (pos.size() == 3) {
            m_6034_(pos.m_128772_(0), pos.m_128772_(1), pos.m_128772_(2));
        }
        ListTag motion = tag.m_128437_("Motion", 6);
        if (motion.size() == 3) {
            m_20334_(motion.m_128772_(0), motion.m_128772_(1), motion.m_128772_(2));
        }
        ListTag rotation = tag.m_128437_("Rotation", 6);
        if (rotation.size() == 2) {
            m_146922_((float) rotation.m_128772_(0));
            m_146926_((float) rotation.m_128772_(1));
        }
        onGround = tag.m_128471_("OnGround");
        invulnerable = tag.m_128471_("Invulnerable");
        noGravity = tag.m_128471_("NoGravity");
        m_6842_(tag.m_128471_("Invisible"));
        if (tag.m_128403_("UUID")) {
            uuid = tag.m_128342_("UUID");
        }
        customName = tag.m_128425_("CustomName", 8) ? Component.m_237113_(tag.m_128461_("CustomName")) : null;
        customNameVisible = tag.m_128471_("CustomNameVisible");
        if (tag.m_128425_("ForgeData", 10)) {
            persistentData = tag.m_128469_("ForgeData").m_6426_();
        }
        m_7378_(tag);
    }

    protected void m_7378_(CompoundTag tag) {
    }

    protected void m_7380_(CompoundTag tag) {
    }

    private static ListTag doubles(double... values) {
        ListTag list = new ListTag();
        for (double v : values) {
            list.add(DoubleTag.m_128500_(v));
        }
        return list;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + id + ", x=" + String.format("%.2f", x)
                + ", y=" + String.format("%.2f", y) + ", z=" + String.format("%.2f", z)
                + (m_213877_() ? ", removed=" + removalReason : "") + "]";
    }

    @FunctionalInterface
    public interface MoveFunction {
        void m_20372_(Entity entity, double x, double y, double z);
    }

    public enum RemovalReason {
        KILLED,
        DISCARDED,
        CHANGED_DIMENSION
    }
}
