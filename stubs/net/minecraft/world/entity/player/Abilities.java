// Stand-in for Minecraft's Abilities: a player's ability flags, set by the game mode.
package net.minecraft.world.entity.player;

public class Abilities {

    /** invulnerable. */
    public boolean f_35934_;
    /** instabuild: used items are not consumed. */
    public boolean f_35937_;

    public Abilities() {
    }
}
