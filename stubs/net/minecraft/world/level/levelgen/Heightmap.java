// Stand-in for Minecraft's Heightmap: names the heightmap kinds that Level.m_6924_ is asked for.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    private Heightmap() {
    }

    public enum Types {
        WORLD_SURFACE
    }
}
