// Stand-in for Minecraft's Level: block states over flat ground, block entities, an entity list and their queries.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));

    private static final int MIN_Y = -64;
    private static final int MAX_Y = 320;
    private static final int GRASS_Y = 64;
    private static final int SEA_LEVEL = 63;

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();

    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    /** Biomes by 4x4x4 cell, keyed by quart coordinates. */
    private final Map<BlockPos, Holder<Biome>> biomes = new HashMap<>();
    private Holder<Biome> defaultBiome =
            new Holder.Reference<>(ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("plains")), null);
    private DamageSources damageSources;
    private int highestStoredY = GRASS_Y;

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
    }

    // ---- blocks ----

    /** The state where nothing is stored: grass at 64, dirt 61-63, stone down to -64, air elsewhere. */
    protected BlockState groundState(int y) {
        if (y < MIN_Y || y > GRASS_Y) {
            return Blocks.f_50016_.m_49966_();
        }
        if (y == GRASS_Y) {
            return Blocks.f_50440_.m_49966_();
        }
        if (y >= GRASS_Y - 3) {
            return Blocks.f_50493_.m_49966_();
        }
        return Blocks.f_50069_.m_49966_();
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState stored = blocks.get(pos);
        return stored != null ? stored : groundState(pos.m_123342_());
    }

    /**
     * Stores the state. An equal state is a no-op (false). Otherwise: block entity swap, the new
     * block's onPlace, each neighbour's neighborChanged, then each neighbour's updateShape (a changed
     * shape is set in turn). Flags are not interpreted.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        int y = pos.m_123342_();
        if (y < MIN_Y || y >= MAX_Y) {
            return false;
        }
        BlockPos key = pos.m_7949_();
        BlockState old = m_8055_(key);
        if (old.equals(state)) {
            return false;
        }
        blocks.put(key, state);
        highestStoredY = Math.max(highestStoredY, y);
        Block oldBlock = old.m_60734_();
        Block newBlock = state.m_60734_();
        if (oldBlock != newBlock) {
            blockEntities.remove(key);
            if (newBlock instanceof BaseEntityBlock entityBlock) {
                BlockEntity blockEntity = entityBlock.m_142194_(key, state);
                if (blockEntity != null) {
                    blockEntities.put(key, blockEntity);
                }
            }
        }
        newBlock.m_6807_(state, this, key, old, false);
        for (Direction direction : Direction.values()) {
            BlockPos neighbour = key.m_121945_(direction);
            BlockState neighbourState = m_8055_(neighbour);
            neighbourState.m_60734_().m_6861_(neighbourState, this, neighbour, newBlock, key, false);
        }
        for (Direction direction : Direction.values()) {
            BlockPos neighbour = key.m_121945_(direction);
            BlockState neighbourState = m_8055_(neighbour);
            BlockState updated = neighbourState.m_60734_().m_7417_(neighbourState, direction.m_122424_(),
                    m_8055_(key), this, neighbour, key);
            if (!updated.equals(neighbourState)) {
                m_7731_(neighbour, updated, flags);
            }
        }
        return true;
    }

    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** Stand-in: runs the ticker of every block entity whose block supplies one for this level. */
    public void tickBlockEntities() {
        for (Map.Entry<BlockPos, BlockEntity> entry : new ArrayList<>(blockEntities.entrySet())) {
            BlockPos pos = entry.getKey();
            BlockEntity blockEntity = entry.getValue();
            if (blockEntities.get(pos) != blockEntity) {
                continue;
            }
            BlockState state = m_8055_(pos);
            if (state.m_60734_() instanceof BaseEntityBlock block) {
                tickBlockEntity(block, state, pos, blockEntity);
            }
        }
    }

    private <T extends BlockEntity> void tickBlockEntity(BaseEntityBlock block, BlockState state, BlockPos pos, T blockEntity) {
        @SuppressWarnings("unchecked")
        BlockEntityType<T> type = (BlockEntityType<T>) blockEntity.m_58903_();
        BlockEntityTicker<T> ticker = block.m_142354_(this, state, type);
        if (ticker != null) {
            ticker.m_155252_(this, pos, state, blockEntity);
        }
    }

    /** Stand-in: every stored (non-ground) block state, for random ticks. */
    protected Map<BlockPos, BlockState> storedBlocks() {
        return blocks;
    }

    public int m_141937_() {
        return MIN_Y;
    }

    /** getMaxBuildHeight: one above the highest y a block can be set at. */
    public int m_151558_() {
        return MAX_Y;
    }

    public int m_5736_() {
        return SEA_LEVEL;
    }

    /** One above the highest non-air block of the column (the level's minimum when there is none). */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        for (int y = Math.min(highestStoredY, MAX_Y - 1); y >= MIN_Y; y--) {
            if (!m_8055_(new BlockPos(x, y, z)).m_60795_()) {
                return y + 1;
            }
        }
        return MIN_Y;
    }

    // ---- biomes ----

    /** The biome of the 4x4x4 cell holding pos (the default where none was set). */
    public Holder<Biome> m_204166_(BlockPos pos) {
        return getNoiseBiome(pos.m_123341_() >> 2, pos.m_123342_() >> 2, pos.m_123343_() >> 2);
    }

    /** Stand-in: the biome of one cell in quart coordinates (block >> 2); the default where none was set. */
    public Holder<Biome> getNoiseBiome(int quartX, int quartY, int quartZ) {
        Holder<Biome> biome = biomes.get(new BlockPos(quartX, quartY, quartZ));
        return biome != null ? biome : defaultBiome;
    }

    /** The chunk holding pos: a view over this level's biome cells. */
    public LevelChunk m_46745_(BlockPos pos) {
        return LevelChunk.containing(this, pos);
    }

    /** The registries the level sees: the ones the loader filled. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RegistryAccess m_9598_() {
        return RegistryAccess.of(key -> ForgeRegistry.registryFor((ResourceKey) key));
    }

    /** Stand-in: sets the biome of one cell in quart coordinates (for a chunk's biome refill). */
    public void setNoiseBiome(int quartX, int quartY, int quartZ, Holder<Biome> biome) {
        biomes.put(new BlockPos(quartX, quartY, quartZ), biome);
    }

    // ---- entities ----

    public boolean m_7967_(Entity entity) {
        if (entity.m_213877_() || containsEntity(entity)) {
            return false;
        }
        entities.add(entity);
        entity.onAddedToWorld();
        return true;
    }

    /** Stand-in: takes the entity out of this level without marking it removed (level changes). */
    public void removeEntityQuietly(Entity entity) {
        for (int i = 0; i < entities.size(); i++) {
            if (entities.get(i) == entity) {
                entities.remove(i);
                return;
            }
        }
    }

    /** Stand-in: every entity in this level (a copy). */
    public List<Entity> getAllEntities() {
        return new ArrayList<>(entities);
    }

    protected boolean containsEntity(Entity entity) {
        for (Entity e : entities) {
            if (e == entity) {
                return true;
            }
        }
        return false;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, e -> true);
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> result = new ArrayList<>();
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.m_213877_() && type.isInstance(entity) && entity.m_20191_().m_82381_(box)) {
                T cast = type.cast(entity);
                if (filter.test(cast)) {
                    result.add(cast);
                }
            }
        }
        return result;
    }

    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> result = new ArrayList<>();
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity != except && !entity.m_213877_() && entity.m_20191_().m_82381_(box) && filter.test(entity)) {
                result.add(entity);
            }
        }
        return result;
    }

    public List<? extends Player> m_6907_() {
        List<Player> players = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity instanceof Player player && !player.m_213877_()) {
                players.add(player);
            }
        }
        return players;
    }

    /** Nearest non-spectator player to the entity within the distance (any distance when negative), or null. */
    public Player m_45930_(Entity entity, double distance) {
        Player nearest = null;
        double nearestSq = Double.MAX_VALUE;
        for (Player player : m_6907_()) {
            if (player.m_5833_()) {
                continue;
            }
            double sq = distanceSq(player, entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
            if ((distance < 0 || sq < distance * distance) && sq < nearestSq) {
                nearest = player;
                nearestSq = sq;
            }
        }
        return nearest;
    }

    /**
     * Stand-in: one entity pass: every entity that is not a passenger ticks, then its passengers
     * ride-tick; removed entities are dropped afterwards.
     */
    public void tickEntities() {
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity.m_213877_()) {
                continue;
            }
            Entity vehicle = entity.m_20202_();
            if (entity.m_20159_() && vehicle != null && !vehicle.m_213877_() && containsEntity(vehicle)) {
                continue;
            }
            entity.m_8119_();
            tickPassengers(entity);
        }
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity.m_213877_()) {
                removeEntityQuietly(entity);
            }
        }
    }

    private void tickPassengers(Entity vehicle) {
        for (Entity passenger : new ArrayList<>(vehicle.m_20197_())) {
            if (passenger.m_213877_() || passenger.m_20202_() != vehicle || !containsEntity(passenger)) {
                continue;
            }
            passenger.m_6083_();
            tickPassengers(passenger);
        }
    }

    private static double distanceSq(Entity entity, double x, double y, double z) {
        double dx = entity.m_20185_() - x;
        double dy = entity.m_20186_() - y;
        double dz = entity.m_20189_() - z;
        return dx * dx + dy * dy + dz * dz;
    }

    // ---- effects ----

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
    }

    public Explosion m_254849_(Entity source, double x, double y, double z, float radius, Level.ExplosionInteraction interaction) {
        return new Explosion();
    }

    public DamageSources m_269111_() {
        if (damageSources == null) {
            damageSources = new DamageSources();
        }
        return damageSources;
    }

    // ---- level info ----

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    /** getDifficulty: always normal here. */
    public Difficulty m_46791_() {
        return Difficulty.NORMAL;
    }

    /** The server this level belongs to; null on a client level. */
    public MinecraftServer m_7654_() {
        return null;
    }

    public enum ExplosionInteraction {
        TNT
    }
}
