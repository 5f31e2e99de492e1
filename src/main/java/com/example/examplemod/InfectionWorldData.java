/*
 * Keeps a per-world infection difficulty, NORMAL or HARD, as saved data in the overworld. It is
 * created once with the world-creation choice and afterwards loaded from the save. setDifficulty
 * changes it and marks it dirty so it is written on the next save.
 */
package com.example.examplemod;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * 世界的自定义难度，每个世界一份，存在主世界的数据存储里（无论哪个维度来问）。
 */
public class InfectionWorldData extends SavedData {
    private static final String DATA_NAME = "dropletinfection_world_data";

    public enum InfectionDifficulty {
        NORMAL,
        HARD
    }

    private InfectionDifficulty difficulty = InfectionDifficulty.NORMAL;

    public static InfectionWorldData get(ServerLevel level) {
        // Every dimension resolves to the overworld's storage, so all dimensions share one
        // difficulty.
        ServerLevel overworld = level.m_7654_().m_129783_();
        return overworld.m_8895_().m_164861_(InfectionWorldData::load, InfectionWorldData::create, DATA_NAME);
    }

    /**
     * 新世界第一次建立数据时读取创建世界界面选的难度（只读这一次，读取后文件被删除）；
     * 加载已有存档时不读。
     */
    private static InfectionWorldData create() {
        InfectionWorldData data = new InfectionWorldData();
        // 创建世界界面的处理类只在客户端存在
        if (FMLEnvironment.dist.isClient()) {
            data.difficulty = WorldCreationScreenHandler.readDifficultyFromFile();
        }
        // Marked dirty straight away, so the chosen difficulty is written even if nothing changes
        // it later.
        data.m_77762_();
        return data;
    }

    public static InfectionWorldData load(CompoundTag tag) {
        InfectionWorldData data = new InfectionWorldData();
        // Only the exact string HARD selects hard mode; a missing or unknown value loads as
        // NORMAL.
        if (InfectionDifficulty.HARD.name().equals(tag.m_128461_("Difficulty"))) {
            data.difficulty = InfectionDifficulty.HARD;
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128359_("Difficulty", difficulty.name());
        return tag;
    }

    public InfectionDifficulty getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(InfectionDifficulty difficulty) {
        this.difficulty = difficulty;
        m_77762_();
    }
}
