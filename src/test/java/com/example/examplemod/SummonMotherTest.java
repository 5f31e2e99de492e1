/*
 * Tests SummonMotherBase with a tier-one mother at (0,65,10) built for each test. It covers timed
 * summons of advanced entities and spreaders, defenders called when damage passes 5, healing,
 * brain stages, hard-mode health across a reload, and the damage types the mother refuses. count
 * looks 30 blocks around an entity's box, so mothers whose counts must stay separate are placed
 * 200 or more blocks apart.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import org.junit.jupiter.api.Test;

class SummonMotherTest {
    TestWorld w = new TestWorld();
    SummonMotherBase m = w.spawn(DropletInfectionMod.SUMMON_MOTHER_TIER1.get(), 0, 65, 10);

    int count(Class<? extends Entity> c, Entity e) { return w.level.m_45976_(c, e.m_20191_().m_82400_(30)).size(); }
    void hit(SummonMotherBase s, Zombie by, float f) { s.m_6469_(w.level.m_269111_().m_269333_(by), f); }

    @Test
    void summonsAdvancedEntitiesAtItsIntervalInTheStagesNumber() {
        // No advanced entity exists before tick 800; on tick 800 one or two appear. The tier-5
        // mother at z=-300 summons 5 or 6 within 160 ticks.
        w.tick(799);
        assertEquals(0, count(AdvancedEntity.class, m));
        w.tick(1);
        assertTrue(count(AdvancedEntity.class, m) >= 1 && count(AdvancedEntity.class, m) <= 2);
        SummonMotherBase top = w.spawn(DropletInfectionMod.SUMMON_MOTHER_TIER5.get(), 0, 65, -300);
        w.tick(160);
        assertTrue(count(AdvancedEntity.class, top) >= 5 && count(AdvancedEntity.class, top) <= 6);
    }

    @Test
    void spawnsASpreaderEvery100TicksAtStageOne() {
        // The first spreader appears on tick 100 and a second by tick 200.
        w.tick(99);
        assertEquals(0, count(SpreaderEntity.class, m));
        w.tick(1);
        assertEquals(1, count(SpreaderEntity.class, m));
        w.tick(100);
        assertEquals(2, count(SpreaderEntity.class, m));
    }

    @Test
    void aHitTakingTheDamagePastFiveSummonsDefenders() {
        Zombie by = w.spawn(EntityType.f_20501_, 0, 65, 30);
        InfectedZombie z = w.spawn(DropletInfectionMod.INFECTED_ZOMBIE.get(), 3, 65, 10);
        // The first 3 damage stays below the trigger. The second hit brings the total to 6, so
        // three advanced entities appear and the nearby infected zombie targets the attacker. A
        // single 6-point hit on the lone mother gives six.
        hit(m, by, 3);
        assertEquals(0, count(AdvancedEntity.class, m));
        hit(m, by, 3);
        assertEquals(3, count(AdvancedEntity.class, m));
        assertSame(by, z.m_5448_());
        SummonMotherBase alone = w.spawn(DropletInfectionMod.SUMMON_MOTHER_TIER1.get(), 0, 65, -200);
        hit(alone, by, 6);
        assertEquals(6, count(AdvancedEntity.class, alone));
    }

    @Test
    void healsAndBrainsRaiseTheStage() {
        m.m_21153_(50);
        // From 50, 20 ticks heal 5 points, which is 5% of the max of 100.
        w.tick(20);
        assertEquals(55, m.m_21223_());
        // 150 brains give stage 2: max health 240, with the two attributes at 8.5 and 2.
        for (int i = 0; i < 150; i++) m.addBrain();
        assertEquals(2, m.getMotherStage());
        assertEquals(240, m.m_21233_());
        assertEquals(8.5, m.m_21133_(Attributes.f_22281_));
        assertEquals(2, m.m_21133_(Attributes.f_22284_));
    }

    @Test
    void hardModeStagesScaleHealthAndAReloadKeepsIt() {
        w.run("/feimogranran difficulty hard");
        // In hard mode the same 150 brains give 24000 max health, kept along with the lowered 5000
        // current health across save and load.
        for (int i = 0; i < 150; i++) m.addBrain();
        assertEquals(24000, m.m_21233_());
        m.m_21153_(5000);
        CompoundTag tag = new CompoundTag();
        m.m_20223_(tag);
        SummonMotherBase copy = (SummonMotherBase) EntityType.m_20642_(tag, w.level).get();
        w.level.m_7967_(copy);
        assertEquals(24000, copy.m_21233_());
        assertEquals(5000, copy.m_21223_());
    }

    @Test
    void isImmuneToTheListedDamageTypes() {
        // Each of the seven listed damage types is refused; the raw cast lets the wildcard keys
        // reach the DamageSource constructor. The ordinary source after them deals its full 10,
        // leaving 90.
        for (ResourceKey<?> k : new ResourceKey<?>[]{DamageTypes.f_268631_, DamageTypes.f_268468_, DamageTypes.f_268684_,
                DamageTypes.f_268428_, DamageTypes.f_268556_, DamageTypes.f_268546_, DamageTypes.f_268722_})
            assertFalse(m.m_6469_(new DamageSource((ResourceKey) k), 10));
        assertTrue(m.m_6469_(w.level.m_269111_().m_268989_(), 10));
        assertEquals(90, m.m_21223_());
    }
}
