// Stand-in for Minecraft's Minecraft: the client singleton holding the local player, screen, options, camera, textures and resources.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    /** Stand-in window size that setScreen gives a screen. */
    public static final int SCREEN_WIDTH = 320;
    public static final int SCREEN_HEIGHT = 240;

    private static Minecraft instance;

    /** player: the local player (set by the launcher or tests; the joined ServerPlayer stands in). */
    public Player f_91074_;
    /** options. */
    public final Options f_91066_ = new Options();
    /** gameRenderer. */
    public final GameRenderer f_91063_ = new GameRenderer();
    /** font. */
    public final Font f_91062_ = new Font();
    /** screen: the current screen, or null. */
    public Screen f_91080_;

    private final TextureManager textureManager = new TextureManager();
    private final ResourceManager resourceManager = ResourceManager.ofClasspath(Minecraft.class.getClassLoader());

    private Minecraft() {
    }

    /** getInstance: created on first use. */
    public static synchronized Minecraft m_91087_() {
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    /** setScreen: makes it current and initialises it at 320x240 (null closes). */
    public void m_91152_(Screen screen) {
        this.f_91080_ = screen;
        if (screen != null) {
            screen.m_6575_(this, SCREEN_WIDTH, SCREEN_HEIGHT);
        }
    }

    /** getResourceManager. */
    public ResourceManager m_91098_() {
        return resourceManager;
    }

    /** getTextureManager. */
    public TextureManager m_91097_() {
        return textureManager;
    }
}
