/*
 * Holds the world's total biomass as saved data and derives the global infection stage and its
 * advanced spawn interval from it. The stage is never stored; it is recomputed from the thresholds
 * on every call.
 */
package com.example.examplemod;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * 全局感染阶段，每个世界一份，存在主世界的数据存储里。
 *
 * 阶段由总生物质按阈值表算出（与母体的 EVOLUTION_THRESHOLDS 同形：累计值，第 stage 项是升到下一阶段所需）。
 * 生物质只来自存档数据，本类不增加它。
 */
public class InfectionStageManager extends SavedData {
    private static final String DATA_NAME = "dropletinfection_infection_stage";

    private static final int[] STAGE_THRESHOLDS = {0, 1000, 3000, 6000, 10000};
    private static final int MAX_STAGE = 5;
    // 每个阶段的进阶体生成间隔（tick），与 SummonMotherBase.ADVANCED_SUMMON_INTERVAL 同形
    private static final int[] ADVANCED_SPAWN_INTERVAL = {2400, 1200, 600, 400, 200};

    private int totalBiomass = 0;

    public static InfectionStageManager get(MinecraftServer server) {
        // Loads the saved entry from the overworld's data storage, or creates an empty one with 0
        // biomass if none exists.
        return server.m_129783_().m_8895_().m_164861_(InfectionStageManager::load, InfectionStageManager::new, DATA_NAME);
    }

    public static InfectionStageManager load(CompoundTag tag) {
        InfectionStageManager manager = new InfectionStageManager();
        manager.totalBiomass = tag.m_128451_("TotalBiomass");
        return manager;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128405_("TotalBiomass", totalBiomass);
        return tag;
    }

    public int getTotalBiomass() {
        return totalBiomass;
    }

    public int getMaxStage() {
        return MAX_STAGE;
    }

    public int getCurrentStage() {
        int stage = 1;
        // For 3500 biomass: 3500 ≥ 1000 gives stage 2, 3500 ≥ 3000 gives stage 3, and 3500 < 6000
        // stops at 3. Because stage 5 is a cap, STAGE_THRESHOLDS is only indexed from 1 to 4.
        while (stage < MAX_STAGE && totalBiomass >= STAGE_THRESHOLDS[stage]) {
            stage++;
        }
        return stage;
    }

    public int getBiomassToNextStage() {
        int stage = getCurrentStage();
        if (stage >= MAX_STAGE) {
            return 0;
        }
        // With 3500 biomass at stage 3, this returns 6000 − 3500 = 2500.
        return Math.max(0, STAGE_THRESHOLDS[stage] - totalBiomass);
    }

    public int getAdvancedSpawnInterval() {
        // Stages 1 to 5 map to indexes 0 to 4, so stage 3 spawns advanced entities every 600
        // ticks.
        return ADVANCED_SPAWN_INTERVAL[getCurrentStage() - 1];
    }
}
