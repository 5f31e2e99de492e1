// Stand-in for Minecraft's Biome: a biome value; what its builder is given is not kept (nothing reads it here).
package net.minecraft.world.level.biome;

public class Biome {
    private Biome() {
    }

    public static class BiomeBuilder {
        public BiomeBuilder() {
        }

        /** hasPrecipitation */
        public BiomeBuilder m_264558_(boolean value) {
            return this;
        }

        /** temperature */
        public BiomeBuilder m_47609_(float value) {
            return this;
        }

        /** downfall */
        public BiomeBuilder m_47611_(float value) {
            return this;
        }

        /** specialEffects */
        public BiomeBuilder m_47603_(BiomeSpecialEffects value) {
            return this;
        }

        /** mobSpawnSettings */
        public BiomeBuilder m_47605_(MobSpawnSettings value) {
            return this;
        }

        /** generationSettings */
        public BiomeBuilder m_47601_(BiomeGenerationSettings value) {
            return this;
        }

        /** build */
        public Biome m_47592_() {
            return new Biome();
        }
    }
}
