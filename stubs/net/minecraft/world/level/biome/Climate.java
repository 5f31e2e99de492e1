// Stand-in for Minecraft's Climate: only the Sampler type exists (no climate is sampled here).
package net.minecraft.world.level.biome;

public final class Climate {
    private Climate() {
    }

    /** The climate sampler type; nothing builds one here (callers pass null). */
    public static final class Sampler {
        private Sampler() {
        }
    }
}
