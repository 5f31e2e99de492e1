// Stand-in for Minecraft's BiomeGenerationSettings: a biome's features and carvers (none are used here).
package net.minecraft.world.level.biome;

import net.minecraft.core.HolderGetter;

public class BiomeGenerationSettings {
    private BiomeGenerationSettings() {
    }

    public static class Builder {
        /** The getters look up placed features and carvers; nothing is looked up here. */
        public Builder(HolderGetter<?> placedFeatures, HolderGetter<?> worldCarvers) {
        }

        /** build */
        public BiomeGenerationSettings m_255380_() {
            return new BiomeGenerationSettings();
        }
    }
}
