package com.example.examplemod;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraftforge.registries.DeferredRegister;

/**
 * 病毒之地生態域定義
 * 
 * 完全死寂的灰色毒地 biome，有大量感染僵屍。
 */
public class VirusLandBiome {

    /**
     * The path must equal the name passed to register() below, or this key will not refer to the
     * registered biome.
     */
    public static final ResourceKey<Biome> VIRUS_LAND_KEY = ResourceKey.m_135785_(Registries.f_256952_,
        new ResourceLocation("dropletinfection", "virus_land"));

    /**
     * 在主類中註冊生態域 - 使用 DeferredRegister 預註冊
     */
    public static void register(DeferredRegister<Biome> biomes) {
        // The supplier runs later, so createBiome and its INFECTED_ZOMBIE.get() call happen then,
        // not here.
        biomes.register("virus_land", VirusLandBiome::createBiome);
    }

    /**
     * 創建生態域配置 - 完全死寂的灰色毒地
     */
    private static Biome createBiome() {
        MobSpawnSettings.Builder mobSpawnSettings = new MobSpawnSettings.Builder();
        // Spawn weight 100, in groups of 2 to 5. The infected zombie type must already be
        // registered when the biome supplier runs, since get() is called here.
        mobSpawnSettings.m_48376_(MobCategory.MONSTER,
            new MobSpawnSettings.SpawnerData(DropletInfectionMod.INFECTED_ZOMBIE.get(), 100, 2, 5));
        
        // Both getters find nothing and no feature or carver is added, so the biome generates bare
        // terrain apart from its spawns.
        BiomeGenerationSettings.Builder generationSettings = new BiomeGenerationSettings.Builder(
            new EmptyHolderGetter<>(),
            new EmptyHolderGetter<>()
        );
        
        return new Biome.BiomeBuilder()
            .m_264558_(true) // hasPrecipitation
            .m_47609_(0.8f) // temperature - 溫暖
            .m_47611_(0.4f) // downfall - 中等降雨量
            .m_47603_(new BiomeSpecialEffects.Builder()
                .m_48045_(0x8B4513) // grassColor
                .m_48043_(0x8B4513) // foliageColor
                .m_48034_(0x8B0000) // waterColor (深紅)
                .m_48037_(0x330000) // waterFogColor
                .m_48019_(0x7A7A7A) // fogColor - 灰色
                .m_48040_(0x6B6B6B) // skyColor - 灰色
                .m_48018_()) // 不設置環境音效 - 沉浸式寂靜
            .m_47605_(mobSpawnSettings.m_48381_())
            .m_47601_(generationSettings.m_255380_())
            .m_47592_();
    }

    /**
     * 空的 HolderGetter 實作 - 用於空的 placed feature 和 carver 查找
     */
    private static class EmptyHolderGetter<T> implements HolderGetter<T> {
        /**
         * Every key and tag lookup returns an empty Optional, so anything resolved through this
         * getter is absent.
         */
        @Override
        public Optional<Holder.Reference<T>> m_254902_(ResourceKey<T> resourceKey) {
            return Optional.empty();
        }

        @Override
        public Optional<HolderSet.Named<T>> m_254901_(TagKey<T> tagKey) {
            return Optional.empty();
        }
    }
}
