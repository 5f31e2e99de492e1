// Stand-in for Minecraft's BiomeSpecialEffects: a biome's colours (not kept; nothing reads them here).
package net.minecraft.world.level.biome;

public class BiomeSpecialEffects {
    private BiomeSpecialEffects() {
    }

    public static class Builder {
        public Builder() {
        }

        /** fogColor */
        public Builder m_48019_(int color) {
            return this;
        }

        /** waterColor */
        public Builder m_48034_(int color) {
            return this;
        }

        /** waterFogColor */
        public Builder m_48037_(int color) {
            return this;
        }

        /** skyColor */
        public Builder m_48040_(int color) {
            return this;
        }

        /** foliageColorOverride */
        public Builder m_48043_(int color) {
            return this;
        }

        /** grassColorOverride */
        public Builder m_48045_(int color) {
            return this;
        }

        /** build */
        public BiomeSpecialEffects m_48018_() {
            return new BiomeSpecialEffects();
        }
    }
}
