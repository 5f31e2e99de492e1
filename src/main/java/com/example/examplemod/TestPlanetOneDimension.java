package com.example.examplemod;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;

/**
 * 測試星球第一次元的自訂義次元定義
 */
public class TestPlanetOneDimension {

    // 測試星球第一次元的鍵 - 用於在遊戲中識別此次元
    public static final ResourceKey<Level> LEVEL_KEY = ResourceKey.m_135785_(Registries.f_256858_,
        new ResourceLocation("dropletinfection", "test_planet_one"));

    // 次元堆疊的鍵 - 用於註冊次元資訊
    public static final ResourceKey<LevelStem> STEM_KEY = ResourceKey.m_135785_(Registries.f_256862_,
        new ResourceLocation("dropletinfection", "test_planet_one"));

    // 次元類型的鍵 - 定義次元規則
    public static final ResourceKey<DimensionType> TYPE_KEY = ResourceKey.m_135785_(Registries.f_256787_,
        new ResourceLocation("dropletinfection", "test_planet_one"));
}
