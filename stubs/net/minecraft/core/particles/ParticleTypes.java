// Stand-in for Minecraft's ParticleTypes: the vanilla particle types the mod names, registered with minecraft: ids.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class ParticleTypes {
    /** flame: StarTravelEntity's trail while falling fast. */
    public static final SimpleParticleType f_123744_ = register("flame", new SimpleParticleType(false));

    private ParticleTypes() {
    }

    private static <T extends ParticleType<?>> T register(String name, T type) {
        return Registry.m_122965_(BuiltInRegistries.f_257034_, new ResourceLocation(name), type);
    }
}
