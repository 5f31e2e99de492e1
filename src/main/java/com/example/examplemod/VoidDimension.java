/*
 * Defines three registry keys for one custom dimension, one each for its level, level stem and
 * dimension type, all built from the same location dropletinfection:void_dimension so the three
 * lookups stay tied to one id.
 */
package com.example.examplemod;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;

public class VoidDimension {
    /**
     * Renaming the path means changing all three keys together.
     */
    public static final ResourceKey<Level> VOID_LEVEL_KEY = ResourceKey.m_135785_(
        Registries.f_256858_,
        new ResourceLocation("dropletinfection", "void_dimension")
    );
    
    public static final ResourceKey<LevelStem> VOID_LEVEL_STEM_KEY = 
        ResourceKey.m_135785_(
            Registries.f_256862_,
            new ResourceLocation("dropletinfection", "void_dimension")
        );
    
    public static final ResourceKey<DimensionType> VOID_DIMENSION_TYPE_KEY = 
        ResourceKey.m_135785_(
            Registries.f_256787_,
            new ResourceLocation("dropletinfection", "void_dimension")
        );
}
