/*
 * Groups unrelated checks: AttributeUtil.setMaxHealthDirect on live and dead mobs, the one-time
 * random gray tone of ProceduralTextureEntity and how hard mode ties its health to that tone, and
 * the permission and range rules of the wardengod and difficulty commands. Each test makes its own
 * TestWorld.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import java.util.List;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.warden.Warden;

class MiscJobsTest {
    @Test
    void setMaxHealthDirectSetsBothUnlessDead() {
        TestWorld w = new TestWorld();
        var blob = w.spawn(DropletInfectionMod.SMALL_INFECTION_BLOB.get(), 0, 65, 5);
        // For a live mob, both max and current health become 500.
        AttributeUtil.setMaxHealthDirect(blob, 500);
        assertEquals(500, blob.m_21233_());
        assertEquals(500, blob.m_21223_());
        var dead = w.spawn(DropletInfectionMod.TEST_ENTITY.get(), 0, 65, 3);
        // After the killing call the helper changes nothing: max stays 20 and health stays 0.
        dead.m_6074_();
        AttributeUtil.setMaxHealthDirect(dead, 500);
        assertEquals(20, dead.m_21233_());
        assertEquals(0, dead.m_21223_());
    }

    @Test
    void proceduralTextureRollsOnceAndHardHealthFollowsTone() {
        TestWorld w = new TestWorld();
        // Hard mode is switched on first so that every spawn gets the hard health for its tone:
        // 30, 36 or 60 for tones 0, 1 and 2.
        w.run("/feimogranran difficulty hard");
        int[] tones = new int[3];
        double[] health = {30, 36, 60};
        ProceduralTextureEntity e = null;
        // 1000 spawns allow a margin of 80 around 700 and 250 and of 30 around 50, which is
        // roughly 70%, 25% and 5%. The last tone-2 entity is kept for the reload check, which
        // needs at least one such roll.
        for (int i = 0; i < 1000; i++) {
            var p = w.spawn(DropletInfectionMod.PROCEDURAL_TEXTURE_ENTITY.get(), 0, 65, 5);
            tones[p.getGrayToneType()]++;
            assertEquals(health[p.getGrayToneType()], p.m_21223_());
            if (p.getGrayToneType() == 2) e = p;
        }
        assertEquals(700, tones[0], 80);
        assertEquals(250, tones[1], 80);
        assertEquals(50, tones[2], 30);
        // Lowering health to 10 before saving shows that loading keeps the seed and tone, restores
        // the tone's max health and does not refill current health.
        e.m_21153_(10);
        CompoundTag tag = new CompoundTag();
        e.m_20223_(tag);
        var loaded = (ProceduralTextureEntity) EntityType.m_20642_(tag, w.level).get();
        w.level.m_7967_(loaded);
        assertEquals(e.getTextureSeed(), loaded.getTextureSeed());
        assertEquals(e.getGrayToneType(), loaded.getGrayToneType());
        assertEquals(health[e.getGrayToneType()], loaded.m_21233_());
        assertEquals(10, loaded.m_21223_());
    }

    @Test
    void wardenGodAffectsWardensWithin64AndItAndDifficultyNeedAnOperator() throws Exception {
        TestWorld w = new TestWorld();
        var console = new CommandSourceStack(w.server);
        // A console source gets result 0 and the player-only message.
        assertEquals(0, w.server.m_129892_().m_82094_().execute("feimogranran wardengod", console));
        assertEquals("该指令只能由玩家执行", console.messages().get(0).getString());
        // At permission level 0 the two operator commands throw a syntax exception, while stage
        // still returns 1.
        var notOperator = new CommandSourceStack(w.player, 0);
        for (String line : List.of("feimogranran wardengod", "feimogranran difficulty hard")) {
            assertThrows(CommandSyntaxException.class, () -> w.server.m_129892_().m_82094_().execute(line, notOperator));
        }
        assertEquals(1, w.server.m_129892_().m_82094_().execute("feimogranran stage", notOperator));
        // The difficulty command failed above, so hard mode is still off.
        assertFalse(Config.isHardMode(w.level));
        assertTrue(w.run("/feimogranran wardengod").contains("附近64格内未找到坚守者"));
        // near is 60 blocks along z and far is 70, one on each side of the 64-block radius; only
        // near gets the flag and the maximum attribute values.
        Warden near = w.spawn(EntityType.f_217015_, 0, 65, 60), far = w.spawn(EntityType.f_217015_, 0, 65, 70);
        w.run("/feimogranran wardengod");
        assertTrue(near.getPersistentData().m_128471_("godmode_warden"));
        assertEquals(Double.MAX_VALUE, near.m_21051_(Attributes.f_22276_).m_22115_());
        assertEquals(Double.MAX_VALUE, near.m_21133_(Attributes.f_22281_));
        assertFalse(far.getPersistentData().m_128471_("godmode_warden"));
    }
}
