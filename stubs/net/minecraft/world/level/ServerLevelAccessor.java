// Stand-in for Minecraft's ServerLevelAccessor: a server-side level that structures can be placed into.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
}
