/*
 * Client screen that offers one teleport choice, picked by the player's current dimension. If the
 * dimension id string equals dropletinfection:test_planet_one, the button sends a
 * TeleportToPlanetPacket with "overworld"; otherwise it sends one with "test_planet_one". The
 * screen only sends the target name to the server and then calls m_7379_. Rendering fills the
 * whole screen black, draws the title and a hint line centred, then lets the superclass draw the
 * button on top.
 */
package com.example.examplemod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class StarTravelScreen extends Screen {
    
    public StarTravelScreen() {
        super(Component.m_237113_("选择前往的星球"));
    }
    
    @Override
    protected void m_7856_() {
        super.m_7856_();
        
        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;
        
        // 检查玩家当前维度
        Player player = Minecraft.m_91087_().f_91074_;
        // Starts false, so when there is no client player (null) the screen falls back to offering
        // test_planet_one.
        boolean isInTestPlanetOne = false;
        if (player != null) {
            isInTestPlanetOne = player.m_9236_().m_46472_().m_135782_().toString()
                .equals("dropletinfection:test_planet_one");
        }
        
        if (isInTestPlanetOne) {
            // 在test_planet_one中，显示返回主世界按钮
            this.m_142416_(Button.m_253074_(
                Component.m_237113_("返回主世界"),
                button -> {
                    // Only the destination name goes to the server; this screen does no checking
                    // of its own before sending.
                    StarTravelNetwork.INSTANCE.sendToServer(
                        new StarTravelNetwork.TeleportToPlanetPacket("overworld")
                    );
                    this.m_7379_();
                }
            ).m_252987_(centerX - 50, centerY - 10, 100, 20).m_253136_());
        } else {
            // 不在test_planet_one中，显示前往测试一号按钮
            this.m_142416_(Button.m_253074_(
                Component.m_237113_("测试一号"),
                button -> {
                    StarTravelNetwork.INSTANCE.sendToServer(
                        new StarTravelNetwork.TeleportToPlanetPacket("test_planet_one")
                    );
                    this.m_7379_();
                }
            ).m_252987_(centerX - 50, centerY - 10, 100, 20).m_253136_());
        }
    }
    
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // 纯黑背景
        guiGraphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xFF000000);
        // The title sits 50 pixels above centre and the hint 30 above; the 100x20 button spans
        // from centerX-50 to centerX+50 and from 10 above to 10 below centre, so the three never
        // overlap.
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.f_96544_ / 2 - 50, 0xFFFFFF);
        guiGraphics.m_280653_(this.f_96547_, Component.m_237113_("请选择要前往的星球"), this.f_96543_ / 2, this.f_96544_ / 2 - 30, 0xAAAAAA);
        // Called last so the button is drawn over the black fill instead of being covered by it.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }
    
    @Override
    public boolean m_7043_() {
        return false;
    }
}
