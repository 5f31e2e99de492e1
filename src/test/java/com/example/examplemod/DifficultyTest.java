/*
 * Checks the two ways hard mode is chosen. The mod's command raises mobs already loaded and those
 * spawned later, in every level. The create-world button writes a file that applies only to the
 * next new world.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.FMLPaths;

class DifficultyTest {
    @Test
    void hardCommandRaisesExistingMobsAndNewOnes() {
        TestWorld w = new TestWorld();
        var advanced = w.spawn(DropletInfectionMod.ADVANCED_ENTITY.get(), 0, 65, 5);
        var mother = w.spawn(DropletInfectionMod.SUMMON_MOTHER_TIER1.get(), 0, 65, 8);
        w.run("/feimogranran difficulty hard");
        assertEquals(4000, advanced.m_21233_());
        // Existing mobs take the new values at once, including their current health.
        assertEquals(10000, mother.m_21223_());
        assertTrue(w.run("/feimogranran checkdifficulty").contains("自定义难度: 困难"));
        w.server.m_129785_().forEach(l -> assertTrue(Config.isHardMode(l), l::toString));
        assertEquals(2000, w.spawn(DropletInfectionMod.TEST_ENTITY.get(), 0, 65, 3).m_21223_());
    }

    @Test
    void createWorldButtonMakesNextWorldHard() {
        var file = FMLPaths.GAMEDIR.get().resolve("dropletinfection_difficulty.txt");
        var save = new MinecraftServer.WorldSave();
        var old = new TestWorld(save);
        // A world saved before the button press stays normal after it.
        assertFalse(Config.isHardMode(old.level));
        old.server.saveAll();
        CreateWorldScreen screen = new CreateWorldScreen();
        Minecraft.m_91087_().m_91152_(screen);
        ((Button) screen.children().get(0)).onPress();
        // Reopening must keep the choice, and the file is still there afterwards.
        Minecraft.m_91087_().m_91152_(screen); // back from one of its sub-screens
        assertFalse(Config.isHardMode(new TestWorld(save).level));
        assertTrue(Files.exists(file));
        var fresh = new MinecraftServer.WorldSave();
        // Creating a new world consumes the file: it is deleted, and that world loads as hard.
        new TestWorld(fresh).server.saveAll(); // no command, no infected mob
        assertFalse(Files.exists(file));
        assertTrue(Config.isHardMode(new TestWorld(fresh).level));
        // A client level is never counted as hard.
        assertFalse(Config.isHardMode(new ClientLevel(Level.f_46428_)));
    }
}
