// Stand-in for Minecraft's ChatFormatting: the text colours the mod names (kept as names; nothing is drawn).
package net.minecraft;

public enum ChatFormatting {
    DARK_RED,
    RED
}
