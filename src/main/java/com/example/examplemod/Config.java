/*
 * Tells whether a level's stored infection difficulty is HARD.
 */
package com.example.examplemod;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/**
 * 自定义难度读取
 */
public class Config {

    /**
     * 该世界的自定义难度是否为困难。客户端世界没有存档数据，总是返回 false。
     */
    public static boolean isHardMode(Level level) {
        // Only server levels are read; any other level yields false.
        return level instanceof ServerLevel serverLevel
                && InfectionWorldData.get(serverLevel).getDifficulty() == InfectionWorldData.InfectionDifficulty.HARD;
    }
}
