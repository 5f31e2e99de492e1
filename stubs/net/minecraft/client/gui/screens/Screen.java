// Stand-in for Minecraft's Screen: keeps its size, font and widgets; init builds them and posts ScreenEvent.Init.Post.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public abstract class Screen implements Renderable {
    /** title. */
    protected final Component f_96539_;
    /** minecraft: set by init. */
    protected Minecraft f_96541_;
    /** width. */
    public int f_96543_;
    /** height. */
    public int f_96544_;
    /** font. */
    protected Font f_96547_;

    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    /** init(Minecraft, width, height): sets the size and font, rebuilds the widgets, then posts ScreenEvent.Init.Post. */
    public void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        children.clear();
        renderables.clear();
        m_7856_();
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(this, this::addEventWidget));
    }

    /** init: the subclass hook that adds widgets. */
    protected void m_7856_() {
    }

    /** addRenderableWidget: drawn and clickable. */
    protected <T extends GuiEventListener & Renderable> T m_142416_(T widget) {
        addEventWidget(widget);
        return widget;
    }

    private void addEventWidget(GuiEventListener widget) {
        children.add(widget);
        if (widget instanceof Renderable renderable) {
            renderables.add(renderable);
        }
    }

    /** onClose: no current screen afterwards. */
    public void m_7379_() {
        Minecraft minecraft = f_96541_ != null ? f_96541_ : Minecraft.m_91087_();
        minecraft.m_91152_(null);
    }

    /** render: draws the widgets. */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Renderable renderable : renderables) {
            renderable.m_88315_(graphics, mouseX, mouseY, partialTick);
        }
    }

    /** isPauseScreen. */
    public boolean m_7043_() {
        return true;
    }

    /** Stand-in: the widgets in order of adding. */
    public List<GuiEventListener> children() {
        return Collections.unmodifiableList(children);
    }
}
