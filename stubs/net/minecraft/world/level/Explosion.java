// Stand-in for Minecraft's Explosion: a plain record of an explosion; the Level decides its effects.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    private final Level level;
    private final Entity source;
    private final double x;
    private final double y;
    private final double z;
    private final float radius;

    public Explosion(Level level, Entity source, double x, double y, double z, float radius) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
    }

    public Level level() {
        return level;
    }

    /** The entity that caused it, or null. */
    public Entity source() {
        return source;
    }

    public Vec3 center() {
        return new Vec3(x, y, z);
    }

    public double x() {
        return x;
    }

    public double y() {
        return y;
    }

    public double z() {
        return z;
    }

    public float radius() {
        return radius;
    }
}
