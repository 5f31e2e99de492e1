// Stand-in for Minecraft's GameType: the game modes and the abilities each grants.
package net.minecraft.world.level;

import net.minecraft.world.entity.player.Abilities;

public enum GameType {
    SURVIVAL,
    CREATIVE,
    SPECTATOR;

    /** Sets the ability flags this mode grants. */
    public void m_46398_(Abilities abilities) {
        boolean creative = this == CREATIVE;
        boolean spectator = this == SPECTATOR;
        abilities.f_35934_ = creative || spectator;
        abilities.f_35937_ = creative;
    }
}
