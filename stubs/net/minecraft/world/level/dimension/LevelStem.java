// Stand-in for Minecraft's LevelStem: the type named by level-stem keys (no data needed here).
package net.minecraft.world.level.dimension;

public class LevelStem {
}
