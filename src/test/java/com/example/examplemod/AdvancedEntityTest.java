/*
 * Checks the advanced entity in a test world: which players it picks as a target, how it moves
 * when an ally is beside it, the timing of its droplet shots, whether its hits infect, and its
 * health under the hard setting.
 */
package com.example.examplemod;

import static com.example.examplemod.DropletInfectionMod.*;
import static com.example.examplemod.InfectionNBTUtil.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class AdvancedEntityTest {
    @Test
    void targetsNearestSurvivalPlayerNeverInfectedSide() {
        TestWorld w = new TestWorld();
        // A second player at z 20, picked only once the first player is in creative mode.
        ServerPlayer far = w.server.m_6846_().join("Far", w.level, 0, 65, 20);
        AdvancedEntity a = w.spawn(ADVANCED_ENTITY.get(), 0, 65, 5);
        // An infected zombie and a small blob sit one block from the mob, and neither may become
        // its target.
        w.spawn(INFECTED_ZOMBIE.get(), 0, 65, 6);
        w.spawn(SMALL_INFECTION_BLOB.get(), 1, 65, 5);
        w.tick(1);
        assertSame(w.player, a.m_5448_());
        w.player.m_143403_(GameType.CREATIVE);
        // Clearing the target makes the next tick choose again, now skipping the creative player.
        a.m_6710_(null);
        w.tick(1);
        assertSame(far, a.m_5448_());
        far.m_143403_(GameType.SPECTATOR);
        a.m_6710_(null);
        // With the last player in spectator mode, no candidate remains.
        w.tick(200); // past two tactical rounds
        assertNull(a.m_5448_());
    }

    @Test
    void flanksOnlyWithAnAllyNear() {
        TestWorld w = new TestWorld();
        ServerPlayer far = w.server.m_6846_().join("Far", w.level, 0, 65, 100);
        for (ServerPlayer p : List.of(w.player, far)) AttributeUtil.setMaxHealthDirect(p, 1000); // outlasts the chase
        AdvancedEntity a = w.spawn(ADVANCED_ENTITY.get(), 1, 65, 1), b = w.spawn(ADVANCED_ENTITY.get(), -1, 65, 1);
        AdvancedEntity lone = w.spawn(ADVANCED_ENTITY.get(), 0, 65, 101);
        w.tick(99); // beside their players, in melee
        // These are the distances from each paired mob to its flank point on either side of the
        // player, taken before the tactical tick.
        double toA = a.m_20275_(3, 65, -3), toB = b.m_20275_(-3, 65, 3);
        w.tick(4); // the tactical tick and three more
        // Within those four ticks, each paired mob must get more than 4 closer to its flank point.
        assertTrue(a.m_20275_(3, 65, -3) < toA - 4 && b.m_20275_(-3, 65, 3) < toB - 4, a + " " + b);
        // The lone mob, with no ally, stays on its player instead.
        assertTrue(lone.m_20280_(far) < 1);
    }

    @Test
    void firesADropletEvery30Ticks() {
        TestWorld w = new TestWorld();
        w.player.m_143403_(GameType.CREATIVE);
        w.spawn(ADVANCED_ENTITY.get(), 0, 65, 5);
        AABB all = new AABB(-99, 0, -99, 99, 99, 99);
        // Cumulative ticks of 29, 30, 59 and 60 give expected counts of (i+1)/2 = 0, 1, 1, 2.
        for (int i = 0; i < 4; i++) { // after ticks 29, 30, 59, 60
            w.tick(i % 2 == 0 ? 29 : 1);
            assertEquals((i + 1) / 2, w.level.m_45976_(DropletEntity.class, all).size());
        }
    }

    @Test
    void landedHitInfects() {
        TestWorld w = new TestWorld();
        AdvancedEntity a = w.spawn(ADVANCED_ENTITY.get(), 0, 65, 1);
        w.player.m_143403_(GameType.CREATIVE);
        // Because of the ||, the assertion needs both parts false: the hit fails and the creative
        // player stays uninfected.
        assertFalse(a.m_7327_(w.player) || hasAnyInfection(w.player));
        w.player.m_143403_(GameType.SURVIVAL);
        assertTrue(a.m_7327_(w.player) && hasAnyInfection(w.player));
        assertFalse(hasFatalInfection(w.player));
        // The same hit on hard difficulty makes the infection fatal.
        w.run("/feimogranran difficulty hard");
        a.m_7327_(w.player);
        assertTrue(hasFatalInfection(w.player));
    }

    @Test
    void joinsWith4000HealthInHardMode() {
        TestWorld w = new TestWorld();
        assertEquals(40, w.spawn(ADVANCED_ENTITY.get(), 0, 65, 5).m_21233_());
        w.run("/feimogranran difficulty hard");
        AdvancedEntity a = w.spawn(ADVANCED_ENTITY.get(), 0, 65, 5);
        assertEquals(List.of(4000f, 4000f), List.of(a.m_21233_(), a.m_21223_()));
    }
}
