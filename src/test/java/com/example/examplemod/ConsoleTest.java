/*
 * Types commands as a player would: one from the mod, host commands for summoning and ticking, and
 * an unknown subcommand that gets the host's standard error.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ConsoleTest {
    @Test
    void typedCommandsRunThroughTheModAndTheHost() {
        TestWorld world = new TestWorld();
        assertTrue(world.run("/feimogranran checkdifficulty").contains("自定义难度: 普通"));
        world.run("/summon dropletinfection:spreader 0 65 5");
        world.run("/tick 20");
        assertEquals(1, world.level.m_45976_(SpreaderEntity.class, world.player.m_20191_().m_82400_(16)).size());
        assertTrue(world.run("/feimogranran nothing").get(0).startsWith("Unknown or incomplete command"));
    }
}
