// Stand-in for Minecraft's BiomeSpecialEffects: a biome's colours, kept as given.
package net.minecraft.world.level.biome;

import java.util.OptionalInt;

public class BiomeSpecialEffects {
    private final int fogColor;
    private final int waterColor;
    private final int waterFogColor;
    private final int skyColor;
    private final OptionalInt foliageColorOverride;
    private final OptionalInt grassColorOverride;

    private BiomeSpecialEffects(Builder b) {
        this.fogColor = b.fogColor;
        this.waterColor = b.waterColor;
        this.waterFogColor = b.waterFogColor;
        this.skyColor = b.skyColor;
        this.foliageColorOverride = b.foliageColorOverride;
        this.grassColorOverride = b.grassColorOverride;
    }

    public int fogColor() {
        return fogColor;
    }

    public int waterColor() {
        return waterColor;
    }

    public int waterFogColor() {
        return waterFogColor;
    }

    public int skyColor() {
        return skyColor;
    }

    public OptionalInt foliageColorOverride() {
        return foliageColorOverride;
    }

    public OptionalInt grassColorOverride() {
        return grassColorOverride;
    }

    public static class Builder {
        private int fogColor;
        private int waterColor;
        private int waterFogColor;
        private int skyColor;
        private OptionalInt foliageColorOverride = OptionalInt.empty();
        private OptionalInt grassColorOverride = OptionalInt.empty();

        public Builder() {
        }

        /** fogColor */
        public Builder m_48019_(int color) {
            this.fogColor = color;
            return this;
        }

        /** waterColor */
        public Builder m_48034_(int color) {
            this.waterColor = color;
            return this;
        }

        /** waterFogColor */
        public Builder m_48037_(int color) {
            this.waterFogColor = color;
            return this;
        }

        /** skyColor */
        public Builder m_48040_(int color) {
            this.skyColor = color;
            return this;
        }

        /** foliageColorOverride */
        public Builder m_48043_(int color) {
            this.foliageColorOverride = OptionalInt.of(color);
            return this;
        }

        /** grassColorOverride */
        public Builder m_48045_(int color) {
            this.grassColorOverride = OptionalInt.of(color);
            return this;
        }

        /** build */
        public BiomeSpecialEffects m_48018_() {
            return new BiomeSpecialEffects(this);
        }
    }
}
