/*
 * Checks the infected mobs and the two mothers: a mind mother taking control of infected mobs in
 * range on its 100th tick and giving them its target, the summon mother's spawn methods, the
 * advanced entity's droplets, and an infected zombie's texture data surviving a save and reload.
 */
package com.example.examplemod;

import static com.example.examplemod.DropletInfectionMod.*;
import static com.example.examplemod.InfectionNBTUtil.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class InfectedMobsTest {
    /**
     * Places four infected kinds 3 blocks from 0,65,10, where each test puts its mind mother.
     */
    private static List<Mob> four(TestWorld w) { return List.of(w.spawn(INFECTED_ZOMBIE.get(), 3, 65, 10), w.spawn(INFECTED_VILLAGER.get(), -3, 65, 10), w.spawn(INFECTED_VINDICATOR.get(), 0, 65, 13), w.spawn(BRAINLESS_INFECTED_ZOMBIE.get(), 0, 65, 7)); }

    /**
     * Reads each class's own mindControlled field. Anything that is not one of the first three
     * must be a BrainlessCreature, or the cast fails.
     */
    private static boolean controlled(Mob m) { return m instanceof InfectedZombie z ? z.mindControlled : m instanceof InfectedVillager v ? v.mindControlled : m instanceof InfectedVindicator d ? d.mindControlled : ((BrainlessCreature) m).mindControlled; }

    @Test
    void mindMotherControlsTheInfectedMobsInRange() {
        TestWorld w = new TestWorld();
        w.player.m_143403_(GameType.CREATIVE);
        List<Mob> mobs = four(w);
        // 30 blocks from the mother, out of its reach.
        InfectedZombie out = w.spawn(INFECTED_ZOMBIE.get(), 40, 65, 10);
        w.run("/summon dropletinfection:mind_mother_tier1 0 65 10");
        w.tick(99);
        assertFalse(controlled(mobs.get(0)));
        w.tick(1);
        // Control starts on tick 100 for every mob in range.
        assertTrue(mobs.stream().allMatch(InfectedMobsTest::controlled));
        assertFalse(out.mindControlled);
    }

    @Test
    void controlledMobsTakeTheMothersTarget() {
        TestWorld w = new TestWorld();
        List<Mob> mobs = four(w);
        MindMotherTier1 m = w.spawn(MIND_MOTHER_TIER1.get(), 0, 65, 10);
        Zombie foe = w.spawn(EntityType.f_20501_, 0, 65, 30);
        m.m_6710_(foe);
        w.tick(101);
        mobs.forEach(mob -> assertSame(foe, mob.m_5448_()));
        // Moving the mother 80 blocks away ends control for all four on the next tick.
        m.m_6021_(0, 65, 90);
        w.tick(1);
        assertTrue(mobs.stream().noneMatch(InfectedMobsTest::controlled));
    }

    @Test
    void summonMotherSpawnsItsMobsBesideIt() {
        TestWorld w = new TestWorld();
        SummonMotherTier1 m = w.spawn(SUMMON_MOTHER_TIER1.get(), 20, 65, 20);
        m.spawnInfectedZombie(m.m_217043_());
        m.spawnAdvancedEntity(m.m_217043_());
        m.spawnInfectedVillager(m.m_217043_());
        m.spawnBrainlessCreature(m.m_217043_());
        // Each spawn method must put exactly one mob of its kind within 3 blocks sideways of the
        // mother.
        for (Class<? extends Entity> c : List.of(InfectedZombie.class, AdvancedEntity.class, InfectedVillager.class, BrainlessCreature.class))
            assertEquals(1, w.level.m_45976_(c, m.m_20191_().m_82377_(3, 0, 3)).size());
    }

    @Test
    void advancedDropletsInfectTheFacedMobAndLeave() {
        TestWorld w = new TestWorld();
        w.player.m_143403_(GameType.CREATIVE);
        AdvancedEntity a = w.spawn(ADVANCED_ENTITY.get(), 0, 65, 5);
        InfectedZombie ally = w.spawn(INFECTED_ZOMBIE.get(), 0, 65, 20);
        Zombie z = w.spawn(EntityType.f_20501_, 0, 65, 45);
        // With the player in creative, the droplets reach the plain zombie beyond the infected
        // one, which stays uninfected.
        w.tick(80);
        assertTrue(hasAnyInfection(z));
        assertFalse(hasAnyInfection(ally) || hasAnyInfection(a));
        a.m_146870_();
        // After the shooter is gone, 101 ticks clear every droplet in the box.
        w.tick(101);
        assertTrue(w.level.m_45976_(DropletEntity.class, new AABB(-99, 0, -99, 99, 99, 99)).isEmpty());
    }

    @Test
    void zombieSeedAndClawColourSurviveReload() {
        TestWorld w = new TestWorld();
        InfectedZombie z;
        // Respawns until the claw colour is non-zero, so the comparison after reload cannot pass
        // merely because both values are zero.
        do z = w.spawn(INFECTED_ZOMBIE.get(), 5, 65, 5); while (z.getClawColorType() == 0);
        InfectedZombie z2 = InfectionTest.reload(z, w.level);
        w.level.m_7967_(z2);
        assertTrue(z.getTextureSeed() > 0);
        assertEquals(List.of(z.getTextureSeed(), z.getClawColorType()), List.of(z2.getTextureSeed(), z2.getClawColorType()));
    }
}
