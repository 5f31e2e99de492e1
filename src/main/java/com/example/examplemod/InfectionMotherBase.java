package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.LevelChunk;

/**
 * INFECTION母体基类
 * 感染阵营的母体：阶段、基础血量，以及把感染地块的生态域改为病毒之地
 */
public abstract class InfectionMotherBase extends Zombie implements InfectedEntity {

    // 进化阶段（子类构造函数在super之后设置）
    protected int motherStage = 1;

    protected InfectionMotherBase(EntityType<? extends InfectionMotherBase> type, Level level) {
        super(type, level);
    }

    public int getMotherStage() {
        return this.motherStage;
    }

    /**
     * ModCommands reads this from the same package (×100 in hard mode).
     */
    protected abstract float getBaseHealth();

    /**
     * 将pos所在的生态域格（4×4×4）设为病毒之地 dropletinfection:virus_land
     * 与原版 /fillbiome 相同的途径：重填区块的生态域，仅替换该格，其余保持原样
     */
    public static void setBiomeToVirusLand(ServerLevel level, BlockPos pos) {
        LevelChunk chunk = level.m_46745_(pos);
        // Biome cells are 4 blocks on each side, addressed in quart coordinates (block >> 2).
        int cellX = pos.m_123341_() >> 2;
        int cellY = pos.m_123342_() >> 2;
        int cellZ = pos.m_123343_() >> 2;
        if (chunk.m_203495_(cellX, cellY, cellZ).m_203565_(VirusLandBiome.VIRUS_LAND_KEY)) {
            return; // 已是病毒之地
        }
        Holder<Biome> virusLand = level.m_9598_().m_175515_(Registries.f_256952_)
            .m_246971_(VirusLandBiome.VIRUS_LAND_KEY);
        // The resolver is asked for every cell of the chunk; all but this one keep their biome.
        // It ignores the climate sampler, so none is passed.
        chunk.m_183442_((x, y, z, sampler) ->
            (x == cellX && y == cellY && z == cellZ) ? virusLand : chunk.m_203495_(x, y, z), null);
        chunk.m_8092_(true);
    }
}
