// Stand-in for Minecraft's Explosion: an explosion that happened; it keeps nothing and has no effects here.
package net.minecraft.world.level;

public class Explosion {
}
