// Stand-in for Minecraft's ParticleOptions: what Level.addParticle is given; it names its particle type.
package net.minecraft.core.particles;

public interface ParticleOptions {
    /** getType */
    ParticleType<?> m_6012_();
}
