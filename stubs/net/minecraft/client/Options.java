// Stand-in for Minecraft's Options: the game options; only the jump key here.
package net.minecraft.client;

public class Options {
    /** keyJump. */
    public final KeyMapping f_92089_ = new KeyMapping();
}
