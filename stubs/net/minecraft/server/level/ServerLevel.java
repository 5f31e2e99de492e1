// Stand-in for Minecraft's ServerLevel: a server dimension with its saved data, templates, tick and random ticks.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.DimensionDataStorage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

public class ServerLevel extends Level implements ServerLevelAccessor {
    /** Chance per tick that one stored random-ticking block gets a random tick (3 per 16x16x16 section). */
    private static final float RANDOM_TICK_CHANCE = 3.0F / 4096.0F;

    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    private final StructureTemplateManager structureTemplateManager = new StructureTemplateManager();

    /** Stand-in constructor: a level of the server, its saved data read from the server's save. */
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
        this.dataStorage = new DimensionDataStorage(server.save().dataFor(dimension));
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    public StructureTemplateManager m_215082_() {
        return structureTemplateManager;
    }

    public BlockPos m_220360_() {
        return new BlockPos(0, 65, 0);
    }

    @Override
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity entity : getAllEntities()) {
            if (entity instanceof ServerPlayer player && !player.m_213877_()) {
                players.add(player);
            }
        }
        return players;
    }

    public Iterable<Entity> m_8583_() {
        List<Entity> all = new ArrayList<>();
        for (Entity entity : getAllEntities()) {
            if (!entity.m_213877_()) {
                all.add(entity);
            }
        }
        return all;
    }

    /** One level tick: entities, random ticks of stored blocks, then block-entity tickers. */
    public void m_8793_(BooleanSupplier hasTimeLeft) {
        tickEntities();
        for (Map.Entry<BlockPos, BlockState> entry : new ArrayList<>(storedBlocks().entrySet())) {
            BlockPos pos = entry.getKey();
            BlockState state = m_8055_(pos);
            if (state != entry.getValue() && !state.equals(entry.getValue())) {
                continue;
            }
            if (state.m_60734_().m_6724_(state) && f_46441_.m_188501_() < RANDOM_TICK_CHANCE) {
                state.m_60734_().m_213898_(state, this, pos, f_46441_);
            }
        }
        tickBlockEntities();
    }
}
