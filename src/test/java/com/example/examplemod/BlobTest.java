/*
 * Checks the infection blobs: equal-size blobs merging into the next size, dying blobs splitting
 * into smaller ones, infection when touching a player, and target choice under a mind mother. Most
 * cases count live blobs of each class in a wide box around the origin.
 */
package com.example.examplemod;

import static com.example.examplemod.DropletInfectionMod.*;
import static com.example.examplemod.InfectionNBTUtil.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class BlobTest {
    /**
     * Counts entities of class c within x and z -99 to 99 and y 0 to 99 for which the given Entity
     * predicate holds.
     */
    private static int alive(TestWorld w, Class<? extends Entity> c) { return w.level.m_6443_(c, new AABB(-99, 0, -99, 99, 99, 99), Entity::m_6084_).size(); }

    @Test
    void fourOfASizeMergeIntoTheNext() {
        TestWorld w = new TestWorld();
        // at the player's feet the blobs hold still; the player outlasts their hits
        w.player.m_21051_(Attributes.f_22276_).m_22100_(1000);
        w.player.m_21153_(1000);
        // Three small blobs are one short of a merge, so all three remain after 20 ticks.
        for (int i = 0; i < 3; i++) w.spawn(SMALL_INFECTION_BLOB.get(), 0, 65, 0);
        w.tick(20);
        assertEquals(3, alive(w, SmallInfectionBlob.class));
        // The fourth small blob triggers a merge into one medium. Three more mediums then make
        // four, which merge into one large.
        w.spawn(SMALL_INFECTION_BLOB.get(), 0, 65, 0);
        w.tick(20);
        for (int i = 0; i < 3; i++) w.spawn(MEDIUM_INFECTION_BLOB.get(), 0, 65, 0);
        w.tick(20);
        assertEquals(List.of(0, 0, 1), List.of(alive(w, SmallInfectionBlob.class), alive(w, MediumInfectionBlob.class), alive(w, LargeInfectionBlob.class)));
    }

    @Test
    void aDyingMediumIsNotMergedIn() {
        TestWorld w = new TestWorld();
        for (int i = 0; i < 4; i++) w.spawn(MEDIUM_INFECTION_BLOB.get(), 0, 65, 0);
        w.tick(10);
        // One of the four mediums takes lethal damage before they can merge, so the three left are
        // too few.
        w.level.m_45976_(MediumInfectionBlob.class, w.player.m_20191_()).get(0).m_6469_(w.level.m_269111_().m_268989_(), 1e6f);
        w.tick(10);
        assertEquals(List.of(3, 0), List.of(alive(w, MediumInfectionBlob.class), alive(w, LargeInfectionBlob.class)));
    }

    @Test
    void dyingBlobSplitsIntoThreeOfTheSizeBelow() {
        TestWorld w = new TestWorld();
        var hit = w.level.m_269111_().m_268989_();
        LargeInfectionBlob large = w.spawn(LARGE_INFECTION_BLOB.get(), 20, 65, 20);
        // Lethal damage to the large blob leaves three mediums at once, without a tick in between.
        large.m_6469_(hit, 1e6f);
        assertEquals(3, alive(w, MediumInfectionBlob.class));
        // A blob that is already dead reports no damage taken.
        assertFalse(large.m_6469_(hit, 1));
        w.level.m_45976_(MediumInfectionBlob.class, large.m_20191_()).get(0).m_6469_(hit, 1e6f);
        // The killed medium adds three smalls and leaves two mediums.
        assertEquals(List.of(3, 2), List.of(alive(w, SmallInfectionBlob.class), alive(w, MediumInfectionBlob.class)));
    }

    @Test
    void touchingPlayerIsInfected() {
        TestWorld w = new TestWorld();
        SmallInfectionBlob small = w.spawn(SMALL_INFECTION_BLOB.get(), 0, 65, 1);
        w.tick(1);
        assertTrue(hasAnyInfection(w.player) && !hasFatalInfection(w.player));
        small.m_146870_();
        // On hard difficulty, a large blob's touch gives a fatal infection.
        w.run("/feimogranran difficulty hard");
        w.spawn(LARGE_INFECTION_BLOB.get(), 0, 65, 0);
        w.tick(1);
        assertTrue(hasFatalInfection(w.player));
    }

    @Test
    void followsTheControllingMothersTarget() {
        TestWorld w = new TestWorld();
        SmallInfectionBlob blob = w.spawn(SMALL_INFECTION_BLOB.get(), 5, 65, 10);
        MindMotherTier1 m = w.spawn(MIND_MOTHER_TIER1.get(), 0, 65, 10);
        Zombie foe = w.spawn(EntityType.f_20501_, 0, 65, 30);
        m.m_6710_(foe);
        // For the first 100 ticks the blob still chases the player. The mother's control takes
        // hold on the next tick and hands the blob the zombie as its target.
        w.tick(100);
        assertSame(w.player, blob.m_5448_());
        w.tick(1);
        assertSame(foe, blob.m_5448_());
        // With the mother removed, control lapses within a tick.
        m.m_146870_();
        w.tick(1);
        assertFalse(blob.isMindControlled());
    }

    @Test
    void blobsSkipCreativePlayersAndMothersHitTheirTargetAndDropItWhenDeadOrGone() {
        TestWorld w = new TestWorld();
        w.player.m_143403_(GameType.CREATIVE);
        SmallInfectionBlob small = w.spawn(SMALL_INFECTION_BLOB.get(), 0, 65, 8);
        w.spawn(DropletInfectionMod.MIND_MOTHER_TIER1.get(), 3, 65, 8);
        w.spawn(DropletInfectionMod.SUMMON_MOTHER_TIER1.get(), -3, 65, 8);
        w.tick(1);
        // Neither the creative player nor either of the two mothers becomes the small blob's
        // target.
        assertNull(small.m_5448_());
        int x = 0;
        for (EntityType<? extends Mob> type : List.<EntityType<? extends Mob>>of(SMALL_INFECTION_BLOB.get(), MEDIUM_INFECTION_BLOB.get(), LARGE_INFECTION_BLOB.get())) {
            // Each size gets its own spot 100 blocks apart, so earlier groups are out of reach.
            Mob blob = w.spawn(type, x += 100, 65, 0);
            Zombie a = w.spawn(EntityType.f_20501_, x + 3, 65, 0);
            w.tick(10);
            assertTrue(a.m_21223_() < a.m_21233_() && hasAnyInfection(a));
            // Moving a away leaves b, 3 blocks off, as the nearest choice.
            a.m_6021_(x + 50, 65, 0);
            Zombie b = w.spawn(EntityType.f_20501_, x - 3, 65, 0);
            w.tick(1);
            assertSame(b, blob.m_5448_());
            // Once b is dead, the blob drops its target on the next tick.
            b.m_6074_();
            w.tick(1);
            assertNull(blob.m_5448_());
        }
    }
}
