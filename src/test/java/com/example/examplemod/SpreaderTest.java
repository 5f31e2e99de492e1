/*
 * Summons SpreaderEntity by command in a TestWorld, then inspects the blocks under and around it.
 * It checks what the spreader converts, how fast it moves, the biome reported at converted blocks,
 * and that it refuses damage and stays hidden.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class SpreaderTest {
    private final TestWorld w = new TestWorld();

    private Block at(int x, int y, int z) {
        return w.level.m_8055_(new BlockPos(x, y, z)).m_60734_();
    }

    private SpreaderEntity summon(int x) {
        w.run("/summon dropletinfection:spreader " + x + " 65 5");
        // Returns the first spreader in the list within 64 blocks of the player's box; when
        // several are summoned, which one comes back is not tied to x.
        return w.level.m_45976_(SpreaderEntity.class, w.player.m_20191_().m_82400_(64)).get(0);
    }

    @Test
    void infectsTheGrassUnderItsPathTwoTicksAtATime() {
        SpreaderEntity s = summon(0);
        w.tick(1);
        // After one tick the grass below is unchanged; the conversion lands on the second tick.
        assertSame(Blocks.f_50440_, at(0, 64, 5));
        w.tick(1);
        assertSame(DropletInfectionMod.INFECTED_GRASS_BLOCK.get(), at(0, 64, 5));
        // By tick 60, between 6 and 30 infected grass blocks lie in the scanned 61-by-61 area, and
        // the spreader has left its starting spot.
        w.tick(58);
        int infected = 0;
        for (int x = -30; x <= 30; x++)
            for (int z = -25; z <= 35; z++)
                if (at(x, 64, z) == DropletInfectionMod.INFECTED_GRASS_BLOCK.get()) infected++;
        assertTrue(infected > 5 && infected <= 30, "infected " + infected);
        assertTrue(s.m_20275_(0, 65, 5) > 4);
    }

    @Test
    void convertedBlockReportsVirusLand() {
        BlockPos p = new BlockPos(0, 64, 5);
        // The biome at the grass starts as something other than virus land and reads as virus land
        // once the block is converted two ticks later.
        assertFalse(w.level.m_204166_(p).m_203565_(VirusLandBiome.VIRUS_LAND_KEY));
        summon(0);
        w.tick(2);
        assertTrue(w.level.m_204166_(p).m_203565_(VirusLandBiome.VIRUS_LAND_KEY));
    }

    @Test
    void convertsEachGroupToItsInfectedForm() {
        // Places water and lava two blocks deep, stone, and a pupil block at x=63 under or beside
        // spreaders at x=0, 20, 40 and 60.
        for (String l : new String[] {"0 64 5 water", "0 63 5 water", "20 64 5 lava", "20 63 5 lava",
                "40 64 5 stone", "60 64 5 stone", "63 64 5 dropletinfection:pupil_block"})
            w.run("/setblock " + l);
        for (int x = 0; x <= 60; x += 20) summon(x);
        w.tick(2);
        // After two ticks the lower water becomes virus fluid, the lower lava and the stone at 40
        // change, and the pupil block becomes the unknown infected block, while (60,64,5) holds
        // Blocks.f_50069_.
        assertSame(DropletInfectionMod.VIRUS_FLUID_BLOCK.get(), at(0, 63, 5));
        assertSame(Blocks.f_50080_, at(20, 63, 5));
        assertSame(DropletInfectionMod.INFECTED_STONE_BLOCK.get(), at(40, 64, 5));
        assertSame(DropletInfectionMod.UNKNOWN_INFECTED_BLOCK.get(), at(63, 64, 5));
        assertSame(Blocks.f_50069_, at(60, 64, 5));
    }

    @Test
    void leavesInfectedBlocksAloneTakesNoDamageAndStaysInvisible() {
        w.run("/setblock 0 64 5 dropletinfection:infected_stone_block");
        w.run("/setblock 2 64 5 dropletinfection:infected_eye_block");
        SpreaderEntity s = summon(0);
        w.tick(20);
        assertSame(DropletInfectionMod.INFECTED_STONE_BLOCK.get(), at(0, 64, 5));
        assertSame(DropletInfectionMod.INFECTED_EYE_BLOCK.get(), at(2, 64, 5));
        // Neither a mob hit of 100 nor the second source at Float.MAX_VALUE is accepted, and
        // health stays at 1.
        assertFalse(s.m_6469_(w.level.m_269111_().m_269333_(w.player), 100));
        assertFalse(s.m_6469_(w.level.m_269111_().m_269425_(), Float.MAX_VALUE));
        assertEquals(1.0F, s.m_21223_());
        assertTrue(s.m_6084_() && s.m_20145_() && s.m_20177_(w.player));
    }
}
