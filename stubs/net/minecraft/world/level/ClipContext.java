// Stand-in for Minecraft's ClipContext: the ray-trace modes (which blocks and fluids stop a ray).
package net.minecraft.world.level;

public class ClipContext {
    private ClipContext() {
    }

    /** Which shape of a block stops the ray. */
    public enum Block {
        COLLIDER,
        OUTLINE,
        VISUAL,
        FALLDAMAGE_RESETTING
    }

    /** Which fluids stop the ray. */
    public enum Fluid {
        NONE,
        SOURCE_ONLY,
        ANY,
        WATER
    }
}
