// Stand-in for Minecraft's Heightmap: names the heightmap kinds that Level.m_6924_ is asked for.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    private Heightmap() {
    }

    public enum Types {
        WORLD_SURFACE_WG,
        WORLD_SURFACE,
        OCEAN_FLOOR_WG,
        OCEAN_FLOOR,
        MOTION_BLOCKING,
        MOTION_BLOCKING_NO_LEAVES
    }
}
