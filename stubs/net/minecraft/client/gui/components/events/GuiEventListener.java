// Stand-in for Minecraft's GuiEventListener: marks a widget that belongs to a screen's children.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
}
