/*
 * Tests the star travel flow end to end. Using the star travel block seats the player on a
 * StarTravelEntity, and jump packets sent through StarTravelNetwork make it climb. After 100 ticks
 * a StarTravelScreen opens, and its one button moves rider and vehicle to TestPlanetOneDimension
 * or back to the overworld. Screen state is read from the shared Minecraft client; land replaces w
 * with a fresh world, so w must only be used after it returns.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ClientboundSetActionBarTextPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class StarTravelTest {
    TestWorld w = new TestWorld();
    final Minecraft mc = Minecraft.m_91087_();
    final BlockPos pos = new BlockPos(0, 65, 1);

    /**
     * Places the block with flag 3, then calls its use method for the player's main hand on the
     * top face; the vehicle is read back as whatever the player now rides.
     */
    private StarTravelEntity board() {
        w.player.m_9236_().m_7731_(pos, DropletInfectionMod.STAR_TRAVEL_BLOCK.get().m_49966_(), 3);
        BlockState s = w.player.m_9236_().m_8055_(pos);
        s.m_60734_().m_6227_(s, w.player.m_9236_(), pos, w.player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.f_82478_, Direction.UP, pos, false));
        return (StarTravelEntity) w.player.m_20202_();
    }

    /**
     * Passing true means jump is held; the packet goes through the network instance as a client
     * would send it.
     */
    private void jump(boolean down) { StarTravelNetwork.INSTANCE.sendToServer(new StarTravelNetwork.PlayerJumpPacket(down)); }

    /**
     * Reads the label of the first child of the open screen, which the tests treat as the
     * destination button.
     */
    private String button() { return ((Button) mc.f_91080_.children().get(0)).m_6035_().getString(); }

    private void press() { ((Button) mc.f_91080_.children().get(0)).onPress(); }

    /**
     * Returns the count of the inspected stack if it holds the star travel block item, otherwise
     * 0.
     */
    private int blocks() { var s = w.player.m_150109_().m_36056_(); return s.m_41720_() == DropletInfectionMod.STAR_TRAVEL_BLOCK_ITEM.get() ? s.m_41613_() : 0; }

    private StarTravelEntity rise() {
        StarTravelEntity e = board();
        jump(true);
        w.tick(100);
        return e;
    }

    @Test
    void usingTheBlockRemovesItAndSeatsThePlayer() {
        StarTravelEntity e = board();
        assertTrue(w.level.m_8055_(pos).m_60795_());
        assertTrue(w.level.getAllEntities().contains(e));
    }

    @Test
    void holdingJumpRisesAndOpensTheScreenAfter100Ticks() {
        StarTravelEntity e = board();
        // Clearing the screen first gives the later null check its meaning.
        mc.m_91152_(null);
        // Without jump held, the vehicle stays at y=65 for 10 ticks.
        w.tick(10);
        assertEquals(65, e.m_20186_());
        jump(true);
        // After 99 held ticks the vehicle is above y=90 with no screen open; the 100th tick opens
        // it.
        w.tick(99);
        assertTrue(e.m_20186_() > 90);
        assertNull(mc.f_91080_);
        w.tick(1);
        assertInstanceOf(StarTravelScreen.class, mc.f_91080_);
        assertEquals("测试一号", button());
    }

    @Test
    void theButtonSendsRiderAndEntityFallingOntoThePlanet() {
        StarTravelEntity old = rise();
        // Pressing the button removes the old entity, and a new one in the planet level carries
        // the rider at y=500.
        press();
        assertEquals(TestPlanetOneDimension.LEVEL_KEY, w.player.m_9236_().m_46472_());
        assertTrue(old.m_213877_());
        StarTravelEntity e = (StarTravelEntity) w.player.m_20202_();
        assertTrue(w.player.m_9236_().getAllEntities().contains(e));
        assertSame(w.player.m_9236_(), e.m_9236_());
        assertEquals(500, e.m_20186_());
        // Releasing jump lets the vehicle fall. Over 10 ticks exactly two packets go out, the
        // first an action bar line whose ground distance starts with 43.
        jump(false);
        var sent = w.player.f_8906_.sent();
        int before = sent.size();
        w.tick(10);
        assertTrue(e.m_20186_() < 500);
        assertEquals(2, sent.size() - before);
        assertTrue(((ClientboundSetActionBarTextPacket) sent.get(before)).m_237812_().getString().startsWith("距离地面: 43"));
    }

    @Test
    void landingSpeedDecidesTheOutcome() {
        // Braking above 0.3 lands unharmed and returns one block. Braking only above 1 costs
        // health but the player lives and keeps the block. Braking only above 9 kills the player
        // and no block is returned.
        land(0.3);
        assertEquals(20, w.player.m_21223_());
        assertEquals(1, blocks());
        land(1);
        assertTrue(w.player.m_21223_() < 20 && w.player.m_6084_());
        assertEquals(1, blocks());
        land(9);
        assertFalse(w.player.m_6084_());
        assertEquals(0, blocks());
    }

    @Test
    void onThePlanetTheScreenLeadsBackToTheOverworldSpawn() {
        land(0.3);
        // After a gentle landing, rising again on the planet offers the return button. Pressing it
        // and waiting 20 ticks puts the player at overworld spawn (0,65,0), and the block count
        // rises to 2.
        rise();
        assertEquals("返回主世界", button());
        press();
        w.tick(20);
        assertSame(w.level, w.player.m_9236_());
        assertEquals(new BlockPos(0, 65, 0), w.player.m_20183_());
        assertEquals(2, blocks());
    }

    @Test
    void backOnAMountainTheRiderLandsOnItsTop() {
        land(0.3);
        // A column from y=65 to 150 at spawn makes the return put the rider at y=151, on top of
        // it.
        for (int y = 65; y <= 150; y++) {
            w.level.m_7731_(new BlockPos(0, y, 0), Blocks.f_50069_.m_49966_(), 3);
        }
        rise();
        press();
        w.tick(20);
        assertEquals(new BlockPos(0, 151, 0), w.player.m_20183_());
    }

    /** In a fresh world, flies to the planet and falls, braking whenever faster than brakeAbove. */
    private void land(double brakeAbove) {
        w = new TestWorld();
        rise();
        press();
        StarTravelEntity e = (StarTravelEntity) w.player.m_20202_();
        // On each tick jump is held only while the downward speed exceeds brakeAbove, until the
        // vehicle is removed on landing.
        while (!e.m_213877_()) {
            jump(e.m_20184_().f_82480_ < -brakeAbove);
            w.tick(1);
        }
    }
}
