// Stand-in for Minecraft's LevelChunk: a 16x16 column of a level, used here only as a view of its biome cells.
package net.minecraft.world.level.chunk;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeResolver;
import net.minecraft.world.level.biome.Climate;

public class LevelChunk {
    /** Build height of a level (blocks), from its minimum upwards. */
    private static final int HEIGHT = 384;

    private final Level level;
    private final int chunkX;
    private final int chunkZ;

    /** Stand-in constructor: the chunk at chunk coordinates (block >> 4) of level. */
    public LevelChunk(Level level, int chunkX, int chunkZ) {
        this.level = level;
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
    }

    /** Stand-in: the chunk that holds pos. */
    public static LevelChunk containing(Level level, BlockPos pos) {
        return new LevelChunk(level, pos.m_123341_() >> 4, pos.m_123343_() >> 4);
    }

    /** getNoiseBiome: the biome of one cell in quart coordinates (block >> 2), read from the level. */
    public Holder<Biome> m_203495_(int quartX, int quartY, int quartZ) {
        return level.getNoiseBiome(quartX, quartY, quartZ);
    }

    /**
     * fillBiomesFromNoise: asks the resolver for every cell of this chunk (all answers are taken
     * before any is stored) and stores those that differ from the current biome in the level.
     */
    public void m_183442_(BiomeResolver resolver, Climate.Sampler sampler) {
        int minQuartY = level.m_141937_() >> 2;
        int maxQuartY = (level.m_141937_() + HEIGHT) >> 2;
        Map<BlockPos, Holder<Biome>> changes = new LinkedHashMap<>();
        for (int qx = chunkX * 4; qx < chunkX * 4 + 4; qx++) {
            for (int qz = chunkZ * 4; qz < chunkZ * 4 + 4; qz++) {
                for (int qy = minQuartY; qy < maxQuartY; qy++) {
                    Holder<Biome> answer = resolver.m_203407_(qx, qy, qz, sampler);
                    if (!Objects.equals(answer, m_203495_(qx, qy, qz))) {
                        changes.put(new BlockPos(qx, qy, qz), answer);
                    }
                }
            }
        }
        changes.forEach((cell, biome) -> level.setNoiseBiome(cell.m_123341_(), cell.m_123342_(), cell.m_123343_(), biome));
    }

    /** setUnsaved: nothing is saved here. */
    public void m_8092_(boolean unsaved) {
    }
}
