// Stand-in for Minecraft's ClipContext: the ray-trace fluid mode (which fluids stop a ray).
package net.minecraft.world.level;

public class ClipContext {
    private ClipContext() {
    }

    /** Which fluids stop the ray. */
    public enum Fluid {
        NONE
    }
}
