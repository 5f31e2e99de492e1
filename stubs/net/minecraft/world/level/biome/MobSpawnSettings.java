// Stand-in for Minecraft's MobSpawnSettings: a biome's spawn entries by category, kept as given.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class MobSpawnSettings {
    private final Map<MobCategory, List<SpawnerData>> spawners;

    private MobSpawnSettings(Map<MobCategory, List<SpawnerData>> spawners) {
        this.spawners = spawners;
    }

    /** The spawn entries of a category (empty when none). */
    public List<SpawnerData> spawns(MobCategory category) {
        return List.copyOf(spawners.getOrDefault(category, List.of()));
    }

    /** One spawn entry: a type with its weight and group size. */
    public static class SpawnerData {
        private final EntityType<?> type;
        private final int weight;
        private final int minCount;
        private final int maxCount;

        public SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {
            this.type = type;
            this.weight = weight;
            this.minCount = minCount;
            this.maxCount = maxCount;
        }

        public EntityType<?> type() {
            return type;
        }

        public int weight() {
            return weight;
        }

        public int minCount() {
            return minCount;
        }

        public int maxCount() {
            return maxCount;
        }
    }

    public static class Builder {
        private final Map<MobCategory, List<SpawnerData>> spawners = new LinkedHashMap<>();

        public Builder() {
        }

        /** addSpawn */
        public Builder m_48376_(MobCategory category, SpawnerData data) {
            spawners.computeIfAbsent(category, c -> new ArrayList<>()).add(data);
            return this;
        }

        /** build */
        public MobSpawnSettings m_48381_() {
            Map<MobCategory, List<SpawnerData>> copy = new LinkedHashMap<>();
            spawners.forEach((k, v) -> copy.put(k, List.copyOf(v)));
            return new MobSpawnSettings(copy);
        }
    }
}
