// Stand-in for Minecraft's GuiGraphics: takes the fills and text drawn through it and draws nothing.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    /** fill. */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
    }

    /** drawCenteredString. */
    public void m_280653_(Font font, Component text, int centerX, int y, int color) {
    }
}
