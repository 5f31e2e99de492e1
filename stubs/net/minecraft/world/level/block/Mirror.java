// Stand-in for Minecraft's Mirror: structure mirroring modes.
package net.minecraft.world.level.block;

public enum Mirror {
    NONE,
    LEFT_RIGHT,
    FRONT_BACK
}
