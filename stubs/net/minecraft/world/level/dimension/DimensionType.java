// Stand-in for Minecraft's DimensionType: the type named by dimension-type keys (no data needed here).
package net.minecraft.world.level.dimension;

public class DimensionType {
}
