// Stand-in for Minecraft's MoverType: what caused a move (only SELF matters here).
package net.minecraft.world.entity;

public enum MoverType {
    SELF
}
