// Stand-in for Minecraft's BiomeResolver: answers the biome of one 4x4x4 cell (quart coordinates) during a biome refill.
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;

@FunctionalInterface
public interface BiomeResolver {
    /** getNoiseBiome */
    Holder<Biome> m_203407_(int quartX, int quartY, int quartZ, Climate.Sampler sampler);
}
