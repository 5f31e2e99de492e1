// Stand-in for Minecraft's Difficulty: the vanilla game difficulty with its display name.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public enum Difficulty {
    NORMAL("Normal");

    private final String displayName;

    Difficulty(String displayName) {
        this.displayName = displayName;
    }

    /** getDisplayName: the English name, as a server with its built-in language prints it. */
    public Component m_19033_() {
        return Component.m_237113_(displayName);
    }
}
