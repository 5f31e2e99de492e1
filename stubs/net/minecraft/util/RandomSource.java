// Stand-in for Minecraft's RandomSource: a seedable random number source.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    /** nextInt(bound): in [0, bound). */
    int m_188503_(int bound);

    /** nextDouble: in [0, 1). */
    double m_188500_();

    /** nextFloat: in [0, 1). */
    float m_188501_();

    /** nextBoolean */
    boolean m_188499_();

    /** nextLong */
    long m_188505_();

    /** create: seeded from the clock. */
    static RandomSource m_216327_() {
        return new JavaRandomSource(new Random(System.nanoTime() ^ Thread.currentThread().getId()));
    }

    /** create(seed): the same seed gives the same sequence. */
    static RandomSource m_216335_(long seed) {
        return new JavaRandomSource(new Random(seed));
    }
}

/** The one implementation: delegates to java.util.Random. */
final class JavaRandomSource implements RandomSource {
    private final Random random;

    JavaRandomSource(Random random) {
        this.random = random;
    }

    @Override
    public int m_188503_(int bound) {
        return random.nextInt(bound);
    }

    @Override
    public double m_188500_() {
        return random.nextDouble();
    }

    @Override
    public float m_188501_() {
        return random.nextFloat();
    }

    @Override
    public boolean m_188499_() {
        return random.nextBoolean();
    }

    @Override
    public long m_188505_() {
        return random.nextLong();
    }
}
