// Stand-in for Minecraft's Pose: an entity's body pose (entities stand here).
package net.minecraft.world.entity;

public enum Pose {
    STANDING
}
