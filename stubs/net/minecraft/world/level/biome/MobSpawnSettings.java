// Stand-in for Minecraft's MobSpawnSettings: a biome's spawn entries (not kept; nothing spawns from them here).
package net.minecraft.world.level.biome;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class MobSpawnSettings {
    private MobSpawnSettings() {
    }

    /** One spawn entry: a type with its weight and group size. */
    public static class SpawnerData {
        public SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {
        }
    }

    public static class Builder {
        public Builder() {
        }

        /** addSpawn */
        public Builder m_48376_(MobCategory category, SpawnerData data) {
            return this;
        }

        /** build */
        public MobSpawnSettings m_48381_() {
            return new MobSpawnSettings();
        }
    }
}
