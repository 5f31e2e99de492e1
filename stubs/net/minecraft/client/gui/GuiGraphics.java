// Stand-in for Minecraft's GuiGraphics: records the fills and text drawn through it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    /** Stand-in: one recorded fill. */
    public record Fill(int x1, int y1, int x2, int y2, int color) {
    }

    /** Stand-in: one recorded text; x is the centre for centred text. */
    public record Text(Component text, int x, int y, int color, boolean centered) {
    }

    private final List<Fill> fills = new ArrayList<>();
    private final List<Text> texts = new ArrayList<>();

    public GuiGraphics() {
    }

    /** fill. */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        fills.add(new Fill(x1, y1, x2, y2, color));
    }

    /** drawCenteredString. */
    public void m_280653_(Font font, Component text, int centerX, int y, int color) {
        texts.add(new Text(text, centerX, y, color, true));
    }

    /** Stand-in: the fills in drawing order. */
    public List<Fill> fills() {
        return Collections.unmodifiableList(fills);
    }

    /** Stand-in: the texts in drawing order. */
    public List<Text> texts() {
        return Collections.unmodifiableList(texts);
    }
}
