/*
 * Checks that every entity and block registered under the dropletinfection namespace can be
 * summoned or set by command, with exactly 28 entities and 14 blocks. It also checks that a
 * summoned tier-one summon mother and a small blob carry the expected base values.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.stream.StreamSupport;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;

class RegistrationTest {
    @Test
    void everyEntityIdSummonsAndEveryBlockIdSets() {
        TestWorld w = new TestWorld();
        int entities = 0, blocks = 0;
        for (ResourceLocation id : BuiltInRegistries.f_256780_.m_6566_()) {
            if (!id.m_135827_().equals("dropletinfection")) continue;
            entities++;
            // Counting all entities before and after each summon proves it adds exactly one,
            // catching ids that fail or spawn extras; the id is the failure message.
            long before = count(w);
            w.run("/summon " + id + " 0 65 5");
            assertEquals(before + 1, count(w), id::toString);
        }
        for (ResourceLocation id : BuiltInRegistries.f_256975_.m_6566_()) {
            if (!id.m_135827_().equals("dropletinfection")) continue;
            blocks++;
            // Each block goes at a z equal to its running index, so no block overwrites another.
            w.run("/setblock 3 70 " + blocks + " " + id);
            assertSame(BuiltInRegistries.f_256975_.m_7745_(id), w.level.m_8055_(new BlockPos(3, 70, blocks)).m_60734_(), id::toString);
        }
        assertEquals(28, entities);
        assertEquals(14, blocks);
    }

    private static long count(TestWorld w) { return StreamSupport.stream(w.level.m_8583_().spliterator(), false).count(); }

    @Test
    void summonedMobsCarryTheirClassAttributes() {
        TestWorld w = new TestWorld();
        var mother = w.spawn(DropletInfectionMod.SUMMON_MOTHER_TIER1.get(), 0, 65, 5);
        // The tier-one summon mother has 100 health and 6 and 200 for the two attributes; the blob
        // has 10 health.
        assertEquals(100, mother.m_21233_());
        assertEquals(6, mother.m_21133_(Attributes.f_22281_));
        assertEquals(200, mother.m_21133_(Attributes.f_22284_));
        assertEquals(10, w.spawn(DropletInfectionMod.SMALL_INFECTION_BLOB.get(), 0, 65, 8).m_21233_());
    }
}
