/*
 * Checks OverlordMotherBase in a fresh TestWorld per test. It covers the mother command's report
 * for each of the five tiers, the search limit, the timed spawn of an infected zombie plus an
 * advanced entity, stage growth from brains, and saving in hard mode. tier1 spawns the lowest tier
 * at (0,65,5).
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import org.junit.jupiter.api.Test;

class OverlordMotherTest {
    TestWorld w = new TestWorld();

    OverlordMotherBase tier1() { return w.spawn(DropletInfectionMod.OVERLORD_MOTHER_TIER1.get(), 0, 65, 5); }

    @Test
    void motherCommandReportsTheNearestOfEachTier() {
        List<EntityType<? extends OverlordMotherBase>> types = List.of(DropletInfectionMod.OVERLORD_MOTHER_TIER1.get(),
            DropletInfectionMod.OVERLORD_MOTHER_TIER2.get(), DropletInfectionMod.OVERLORD_MOTHER_TIER3.get(),
            DropletInfectionMod.OVERLORD_MOTHER_TIER4.get(), DropletInfectionMod.OVERLORD_MOTHER_TIER5.get());
        String[] names = {"一", "二", "三", "四", "五"};
        int[] seconds = {120, 60, 40, 20, 10}, health = {100, 200, 320, 450, 600};
        // Each pass spawns the next tier two blocks closer (z 10, 8, 6, 4, 2), so the newest
        // mother is always the nearest and the report moves to it. For example, i=2 expects tier
        // three, stage 3, 800 brains to go, distance 6.0, a 40-second interval and 320 health.
        for (int i = 0; i < 5; i++) {
            w.spawn(types.get(i), 0, 65, 10 - 2 * i);
            assertEquals(List.of("===== 最近母体信息 =====", "类型阶数: " + names[i] + "阶", "进化阶段: " + (i + 1) + " / 5",
                "大脑数量: 0", i < 4 ? "距离下一阶段还需: " + new int[]{150, 400, 800, 1600}[i] + " 大脑" : "已达到最高进化阶段",
                "距离: " + (10 - 2 * i) + ".0 格", "进阶体生成间隔: " + seconds[i] + " 秒",
                "生命值: " + health[i] + " / " + health[i], "位置: [0, 65, " + (10 - 2 * i) + "]"),
                w.run("/feimogranran mother"));
        }
    }

    @Test
    void motherCommandFindsNoneBeyond128Blocks() {
        // At z=200 the mother is beyond the command's search, so only the not-found line comes
        // back.
        w.spawn(DropletInfectionMod.OVERLORD_MOTHER_TIER1.get(), 0, 65, 200);
        assertEquals(List.of("附近未找到任何总母体"), w.run("/feimogranran mother"));
    }

    @Test
    void spawnsAZombieAndAnAdvancedEntityBesideItself() {
        OverlordMotherBase m = w.spawn(DropletInfectionMod.OVERLORD_MOTHER_TIER5.get(), 0, 65, 5);
        // The tier-5 mother spawns nothing in its first 199 ticks. On tick 200, exactly one
        // infected zombie and one advanced entity appear within 4 blocks of its box.
        w.tick(199);
        assertTrue(w.level.m_45976_(InfectedZombie.class, m.m_20191_().m_82400_(4)).isEmpty());
        w.tick(1);
        assertEquals(1, w.level.m_45976_(InfectedZombie.class, m.m_20191_().m_82400_(4)).size());
        assertEquals(1, w.level.m_45976_(AdvancedEntity.class, m.m_20191_().m_82400_(4)).size());
    }

    @Test
    void brainsRaiseTheStageAtTheThreshold() {
        OverlordMotherBase m = tier1();
        // 149 brains keep stage 1 and the 150th reaches stage 2. The next threshold is 250
        // further, or 400 in total, the figure the tier-two report shows.
        for (int i = 0; i < 149; i++) m.addBrain();
        assertEquals(1, m.getMotherStage());
        m.addBrain();
        assertEquals(2, m.getMotherStage());
        assertEquals(250, m.getBrainsToNextStage());
    }

    @Test
    void brainsStageAndHardHealthAreSavedWithTheMob() {
        // Hard mode is set before the spawn. 160 brains give stage 2 with 10000 max health, and
        // the reload must keep the brain count, the stage, that max and the lowered 4000 health.
        w.run("/feimogranran difficulty hard");
        OverlordMotherBase m = tier1();
        for (int i = 0; i < 160; i++) m.addBrain();
        m.m_21153_(4000);
        CompoundTag tag = new CompoundTag();
        m.m_20223_(tag);
        OverlordMotherBase copy = (OverlordMotherBase) EntityType.m_20642_(tag, w.level).get();
        w.level.m_7967_(copy);
        assertEquals(160, copy.getBrainCount());
        assertEquals(2, copy.getMotherStage());
        assertEquals(10000, copy.m_21233_());
        assertEquals(4000, copy.m_21223_());
    }
}
