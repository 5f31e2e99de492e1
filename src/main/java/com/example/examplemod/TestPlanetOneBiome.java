/*
 * Defines a dry, empty biome under the dropletinfection namespace. A ResourceKey names it, and
 * register hands a factory to a DeferredRegister, which builds the Biome only when the register
 * fires. The biome has no mob spawns, no precipitation and brown grass and foliage. Its generation
 * settings come from lookups that resolve nothing, so it gets no placed features or carvers.
 */
package com.example.examplemod;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraftforge.registries.DeferredRegister;

/**
 * 測試星球第一次元的生態域定義
 * 
 * 一個空曠的荒地 biome，用於測試生成。
 */
public class TestPlanetOneBiome {

    /**
     * The path here must match the name given in register, because the key and the registered
     * entry are tied together only by that string.
     */
    public static final ResourceKey<Biome> TEST_PLANET_ONE_BIOME_KEY = ResourceKey.m_135785_(Registries.f_256952_,
        new ResourceLocation("dropletinfection", "test_planet_one_biome"));

    /**
     * 在主類中註冊生態域 - 使用 DeferredRegister 預註冊
     */
    public static void register(DeferredRegister<Biome> biomes) {
        // Passes a method reference, so createBiome runs when the deferred register fires, not at
        // this call.
        biomes.register("test_planet_one_biome", TestPlanetOneBiome::createBiome);
    }

    /**
     * 創建生態域配置 - 空曠的荒地
     */
    private static Biome createBiome() {
        // Left without spawner entries, so no mobs are listed for this biome.
        MobSpawnSettings.Builder mobSpawnSettings = new MobSpawnSettings.Builder();
        
        // Both lookups are empty getters, so nothing can be resolved by key or tag, and with
        // nothing added the build yields settings with no features or carvers.
        BiomeGenerationSettings.Builder generationSettings = new BiomeGenerationSettings.Builder(
            new EmptyHolderGetter<>(),
            new EmptyHolderGetter<>()
        );
        
        // Precipitation is off and downfall is 0.0 at temperature 0.8, which gives a dry biome;
        // grass and foliage share the same brown value.
        return new Biome.BiomeBuilder()
            .m_264558_(false) // hasPrecipitation
            .m_47609_(0.8f) // temperature - 溫暖乾燥
            .m_47611_(0.0f) // downfall - 無降雨，乾燥荒地
            .m_47603_(new BiomeSpecialEffects.Builder()
                .m_48045_(0x8B4513) // grassColor
                .m_48043_(0x8B4513) // foliageColor
                .m_48034_(0x3F76E4) // waterColor
                .m_48037_(0x050533) // waterFogColor
                .m_48019_(0xC0D8FF) // fogColor
                .m_48040_(0x78A7FF) // skyColor
                .m_48018_()) // 不設置環境音效 - 沉浸式寂靜
            .m_47605_(mobSpawnSettings.m_48381_())
            .m_47601_(generationSettings.m_255380_())
            .m_47592_();
    }

    /**
     * 空的 HolderGetter 實作 - 用於測試 biome
     */
    private static class EmptyHolderGetter<T> implements HolderGetter<T> {
        /**
         * Every key lookup reports absent, whatever key is asked for.
         */
        @Override
        public Optional<Holder.Reference<T>> m_254902_(ResourceKey<T> resourceKey) {
            return Optional.empty();
        }

        /**
         * Every tag lookup also reports absent, so no tag can be resolved through this getter.
         */
        @Override
        public Optional<HolderSet.Named<T>> m_254901_(TagKey<T> tagKey) {
            return Optional.empty();
        }
    }
}
