// Stand-in for Minecraft's CreateWorldScreen: the create-world screen, empty here; mods add widgets through ScreenEvent.Init.
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class CreateWorldScreen extends Screen {
    /** Stand-in constructor. */
    public CreateWorldScreen() {
        super(Component.m_237115_("selectWorld.create"));
    }
}
