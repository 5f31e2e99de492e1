// Stand-in for Minecraft's Biome: a plain value holding climate, effects, spawns and generation settings.
package net.minecraft.world.level.biome;

public class Biome {
    private final boolean hasPrecipitation;
    private final float temperature;
    private final float downfall;
    private final BiomeSpecialEffects specialEffects;
    private final MobSpawnSettings mobSettings;
    private final BiomeGenerationSettings generationSettings;

    private Biome(BiomeBuilder b) {
        this.hasPrecipitation = b.hasPrecipitation;
        this.temperature = b.temperature;
        this.downfall = b.downfall;
        this.specialEffects = b.specialEffects;
        this.mobSettings = b.mobSettings;
        this.generationSettings = b.generationSettings;
    }

    public boolean hasPrecipitation() {
        return hasPrecipitation;
    }

    public float temperature() {
        return temperature;
    }

    public float downfall() {
        return downfall;
    }

    public BiomeSpecialEffects specialEffects() {
        return specialEffects;
    }

    public MobSpawnSettings mobSettings() {
        return mobSettings;
    }

    public BiomeGenerationSettings generationSettings() {
        return generationSettings;
    }

    public static class BiomeBuilder {
        private boolean hasPrecipitation = true;
        private float temperature;
        private float downfall;
        private BiomeSpecialEffects specialEffects;
        private MobSpawnSettings mobSettings;
        private BiomeGenerationSettings generationSettings;

        public BiomeBuilder() {
        }

        /** hasPrecipitation */
        public BiomeBuilder m_264558_(boolean value) {
            this.hasPrecipitation = value;
            return this;
        }

        /** temperature */
        public BiomeBuilder m_47609_(float value) {
            this.temperature = value;
            return this;
        }

        /** downfall */
        public BiomeBuilder m_47611_(float value) {
            this.downfall = value;
            return this;
        }

        /** specialEffects */
        public BiomeBuilder m_47603_(BiomeSpecialEffects value) {
            this.specialEffects = value;
            return this;
        }

        /** mobSpawnSettings */
        public BiomeBuilder m_47605_(MobSpawnSettings value) {
            this.mobSettings = value;
            return this;
        }

        /** generationSettings */
        public BiomeBuilder m_47601_(BiomeGenerationSettings value) {
            this.generationSettings = value;
            return this;
        }

        /** build: fails when effects, spawns or generation settings are missing. */
        public Biome m_47592_() {
            if (specialEffects == null || mobSettings == null || generationSettings == null) {
                throw new IllegalStateException("You are missing parameters to build a proper biome");
            }
            return new Biome(this);
        }
    }
}
