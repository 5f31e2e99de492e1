/*
 * Calls StructureSpawner directly in a TestWorld built over a kept WorldSave, with a RandomSource
 * seeded with 11 so outcomes repeat. It reads StructureSpawnData's saved bigeyes list to check the
 * placement rate, recorded positions, spacing between bigeyes structures and the warning for a
 * missing template.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import org.junit.jupiter.api.Test;

class StructureSpawnerTest {
    private final MinecraftServer.WorldSave save = new MinecraftServer.WorldSave();
    private final TestWorld w = new TestWorld(save);
    private final RandomSource random = RandomSource.m_216335_(11);

    private ListTag bigeyes(TestWorld world) {
        // Serialises the spawn data into a new tag and returns its bigeyes list of compound
        // entries (tag type 10).
        return StructureSpawnData.get(world.level).m_7176_(new CompoundTag()).m_128437_("bigeyes", 10);
    }

    private BlockPos pos(int i) {
        CompoundTag tag = bigeyes(w).m_128728_(i);
        return new BlockPos(tag.m_128451_("x"), tag.m_128451_("y"), tag.m_128451_("z"));
    }

    /**
     * Requests a bigeyes structure at height 90; the recorded position is the ground below, y=65
     * in this world.
     */
    private boolean bigeyesAt(int x, int z) {
        return StructureSpawner.spawnBigeyesStructure(w.level, new BlockPos(x, 90, z), random);
    }

    @Test
    void placesAStructureOnRoughlyEightyPercentOfCalls() {
        int placed = 0;
        // Calls are spaced 200 blocks apart. With the fixed seed, between 361 and 439 of 500 must
        // succeed, about 80%.
        for (int i = 0; i < 500; i++)
            if (StructureSpawner.trySpawnStructure(w.level, new BlockPos(i * 200, 64, 0), random)) placed++;
        assertTrue(placed > 360 && placed < 440, "placed " + placed);
    }

    @Test
    void bigeyesRecordsItsGroundPositionAndTheRecordIsSaved() {
        assertTrue(bigeyesAt(100, 100));
        assertEquals(new BlockPos(100, 65, 100), pos(0));
        w.server.saveAll();
        // After saveAll, a new world over the same save must hold an equal list.
        assertEquals(bigeyes(w), bigeyes(new TestWorld(save)));
    }

    @Test
    void secondBigeyesNearTheFirstIsMovedAwayOrRefused() {
        assertTrue(bigeyesAt(100, 100));
        // A second request 30 blocks away still succeeds, but the two recorded positions are at
        // least 64 blocks apart (squared distance 4096), so it was moved.
        assertTrue(bigeyesAt(130, 100));
        assertTrue(pos(0).m_123331_(pos(1)) >= 64 * 64);
        StructureSpawnData data = StructureSpawnData.get(w.level);
        // Five records fill the centre and the four points 64 blocks away along each axis around
        // (300,300). The request there is refused, and the list holds 2 + 5 = 7.
        for (int[] d : new int[][] {{0, 0}, {64, 0}, {-64, 0}, {0, 64}, {0, -64}})
            data.addBigeyes(new BlockPos(300 + d[0], 65, 300 + d[1]));
        assertFalse(bigeyesAt(300, 300));
        assertEquals(7, bigeyes(w).size());
    }

    @Test
    void structureWithoutTemplateFailsWithAWarning() {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // System.err is redirected to capture the logged warning and restored in finally even if
        // the assertion fails.
        System.setErr(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            assertFalse(StructureSpawner.spawnStructure(w.level, new BlockPos(0, 64, 0), new ResourceLocation("dropletinfection", "none"), random));
        } finally {
            System.setErr(err);
        }
        String log = out.toString(StandardCharsets.UTF_8);
        assertTrue(log.contains("WARN") && log.contains("dropletinfection:none"), log);
    }
}
