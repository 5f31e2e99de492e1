/*
 * Exercises MindMotherBase in a TestWorld. Each test starts with a tier-one mother at (0,65,10),
 * created in the field initialiser. Tests then tick time, add brains, deal damage or run commands,
 * and check control of nearby infected mobs, healing, stage bonuses, the name tag and saving.
 * Helpers place infected zombies on the mother's z line, so their x value is their distance from
 * it.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import org.junit.jupiter.api.Test;

class MindMotherTest {
    TestWorld w = new TestWorld();
    MindMotherBase m = w.spawn(DropletInfectionMod.MIND_MOTHER_TIER1.get(), 0, 65, 10);

    InfectedZombie zombie(double x) { return w.spawn(DropletInfectionMod.INFECTED_ZOMBIE.get(), x, 65, 10); }
    void brains(int n) { for (int i = 0; i < n; i++) m.addBrain(); }

    @Test
    void marksInfectedMobsInRangeAsControlledEachInterval() {
        w.player.m_6021_(0, 65, 1000);
        // near is 15 blocks from the mother and far is 18, so the tier-one control range lies
        // between those two distances.
        InfectedZombie near = zombie(15), far = zombie(18);
        // Nothing is marked at tick 99 and the mark appears on tick 100, so the first control
        // pulse lands exactly then.
        w.tick(99);
        assertFalse(near.mindControlled);
        w.tick(1);
        assertTrue(near.mindControlled);
        assertSame(m, near.mindMother);
        assertFalse(far.mindControlled);
    }

    @Test
    void healsFivePercentAtItsInterval() {
        // Healing fires on tick 20: 50 rises to 54.5, a gain of 4.5, which is 5% of the max of 90.
        // From 89 the same gain is capped at 90.
        m.m_21153_(50);
        w.tick(19);
        assertEquals(50, m.m_21223_());
        w.tick(1);
        assertEquals(54.5f, m.m_21223_());
        m.m_21153_(89);
        w.tick(20);
        assertEquals(90, m.m_21223_());
    }

    @Test
    void damageAddingUpToFiveKnocksBackAndSendsTheInfectedAtTheAttacker() {
        InfectedZombie z = zombie(3);
        Zombie attacker = w.spawn(EntityType.f_20501_, 0, 65, 30);
        // A first hit of 3 keeps the running damage below 5, so z has no target yet. The second
        // hit brings the total to 6, which triggers knockback and retaliation and takes health
        // from 90 to 84.
        m.m_6469_(w.level.m_269111_().m_269333_(attacker), 3);
        assertNull(z.m_5448_());
        m.m_6469_(w.level.m_269111_().m_269333_(attacker), 3);
        assertSame(attacker, z.m_5448_());
        // z at x=3 is pushed along positive x, away from the mother at x=0, with an upward speed
        // of exactly 0.5.
        assertTrue(z.m_20184_().f_82479_ > 0 && z.m_20184_().f_82480_ == 0.5);
        assertEquals(84, m.m_21223_());
        assertSame(attacker, m.m_5448_());
        w.player.m_6021_(0, 65, 1000);
        SmallInfectionBlob blob = w.spawn(DropletInfectionMod.SMALL_INFECTION_BLOB.get(), -3, 65, 10);
        // The tick count must pass the next 100-tick control pulse; after it, the newly spawned
        // blob also targets the remembered attacker.
        w.tick(101); // the next control pulse
        assertSame(attacker, blob.m_5448_());
    }

    @Test
    void brainsRaiseTheStageWithItsBonuses() {
        m.m_7327_(w.player);
        assertEquals(15, w.player.m_21223_()); // a stage 1 hit takes the base damage 5
        // 199 brains keep stage 1 and the 200th raises it, matching the name tag's count of 200
        // still needed.
        brains(199);
        assertEquals(1, m.getMotherStage());
        brains(1);
        assertEquals(2, m.getMotherStage());
        // Stage 2 sets both max and current health to 270 and the two attributes to 7.5 and 2.5.
        assertEquals(270, m.m_21223_());
        assertEquals(270, m.m_21233_());
        assertEquals(7.5, m.m_21133_(Attributes.f_22281_));
        assertEquals(2.5, m.m_21133_(Attributes.f_22284_));
        // With hard mode on before the next 300 brains, stage 3 gives 36000 max health and 12.0
        // for the second attribute.
        w.run("/feimogranran difficulty hard");
        brains(300);
        assertEquals(3, m.getMotherStage());
        assertEquals(36000, m.m_21233_());
        assertEquals(12.0, m.m_21133_(Attributes.f_22284_));
    }

    @Test
    void nameTagShowsTheStage() {
        // The tier-5 mother starts at stage 5, so its tag shows the full-stage text instead of a
        // remaining count.
        MindMotherBase top = w.spawn(DropletInfectionMod.MIND_MOTHER_TIER5.get(), 0, 65, 20);
        w.tick(20);
        assertEquals("思维母体 阶段 1 | 还差 200 脑子进阶", m.m_7770_().getString());
        assertTrue(m.m_20151_());
        assertEquals("思维母体 阶段 5 | 已满阶", top.m_7770_().getString());
    }

    @Test
    void brainsStageAndHealthSurviveSaveAndLoad() {
        brains(250);
        m.m_21153_(100);
        CompoundTag tag = new CompoundTag();
        // Saving after 250 brains, with health lowered to 100, then loading into a new instance
        // must restore the brain count, stage 2, max 270 and the lowered health, not refill it to
        // max.
        m.m_20223_(tag);
        MindMotherBase copy = (MindMotherBase) EntityType.m_20642_(tag, w.level).get();
        w.level.m_7967_(copy);
        assertEquals(250, copy.getBrainCount());
        assertEquals(2, copy.getMotherStage());
        assertEquals(270, copy.m_21233_());
        assertEquals(100, copy.m_21223_());
    }

    @Test
    void commandReportsTheNearest() {
        // The tier-4 mother at z=3 is nearer than the fixture at z=10, so the report describes it:
        // a 2-second interval and a 28-block range.
        w.run("/summon dropletinfection:mind_mother_tier4 0 65 3");
        List<String> out = w.run("/feimogranran mindmother");
        assertTrue(out.containsAll(List.of("类型阶数: 四阶", "距离: 3.0 格", "思维控制间隔: 2 秒", "思维控制范围: 28 格")), out::toString);
    }

    @Test
    void commandErrors() throws Exception {
        // Removing the fixture leaves only a mother 200 blocks away, outside the command's search,
        // so the player gets only the not-found line.
        m.m_146870_();
        w.spawn(DropletInfectionMod.MIND_MOTHER_TIER2.get(), 0, 65, 200);
        assertEquals(List.of("附近未找到任何思维母体"), w.run("/feimogranran mindmother"));
        // A console source has no player, so the command answers with its player-only message
        // instead of a report.
        CommandSourceStack console = new CommandSourceStack(w.server);
        w.server.m_129892_().m_82094_().execute("feimogranran mindmother", console);
        assertEquals("该指令只能由玩家执行", console.messages().get(0).getString());
    }
}
