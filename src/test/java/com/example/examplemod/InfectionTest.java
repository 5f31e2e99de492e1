/*
 * Drives a TestWorld through the feimogranran command and the static helpers of InfectionNBTUtil
 * to check the infection stage report, the name marks on infected mobs and whether infection flags
 * persist. Each test builds its own world. stageComesFromSavedBiomass puts a TotalBiomass tag into
 * a WorldSave before the world is created, so the stage is read from saved data rather than built
 * up in play.
 */
package com.example.examplemod;

import static com.example.examplemod.InfectionNBTUtil.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class InfectionTest {
    /**
     * Returns the string of the entity's component, or null when that call gives null, so
     * assertions can tell an unmarked mob from a named one.
     */
    private static String name(Entity e) { return e.m_7770_() == null ? null : e.m_7770_().getString(); }

    @Test
    void stageOfANewWorld() {
        assertTrue(new TestWorld().run("/feimogranran stage").containsAll(List.of(
                "当前阶段: 1 / 5", "总生物质: 0", "距离下一阶段还需: 1000 生物质", "当前进阶体生成间隔: 120 秒")));
    }

    @Test
    void stageComesFromSavedBiomass() {
        MinecraftServer.WorldSave save = new MinecraftServer.WorldSave();
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("TotalBiomass", 1500);
        // The tag is stored before TestWorld(save) is built. The report then shows that 1500
        // biomass means stage 2 with 1500 still needed, so the next threshold is 3000.
        save.dataFor(Level.f_46428_).put("dropletinfection_infection_stage", tag);
        assertTrue(new TestWorld(save).run("/feimogranran stage").containsAll(List.of(
                "当前阶段: 2 / 5", "距离下一阶段还需: 1500 生物质", "当前进阶体生成间隔: 60 秒")));
        // Changing the same tag object and building a new world over the same save shows that
        // 10000 biomass reaches the top stage, 5.
        tag.m_128405_("TotalBiomass", 10000);
        assertTrue(new TestWorld(save).run("/feimogranran stage").containsAll(List.of("当前阶段: 5 / 5", "已达到最高阶段")));
    }

    @Test
    void displayNamesInfectedMobsLiveAndClearsOnlyItsOwn() {
        TestWorld w = new TestWorld();
        Zombie sick = w.spawn(EntityType.f_20501_, 5, 65, 0), named = w.spawn(EntityType.f_20501_, -5, 65, 0);
        Zombie near = w.spawn(EntityType.f_20501_, 100, 65, 0), far = w.spawn(EntityType.f_20501_, 150, 65, 0);
        named.m_6593_(Component.m_237113_("Bob"));
        setInfection(sick);
        // Only sick is infected when the command runs, so the reported count is 1 and named keeps
        // Bob.
        assertTrue(w.run("/feimogranran infection true").contains("附近已感染生物数: 1"));
        assertEquals("[已感染]", name(sick));
        assertEquals("Bob", name(named));
        setFatalInfection(near);
        setInfection(far);
        // After 20 ticks, near at x=100 has its fatal mark while far at x=150 has none, so live
        // marking reaches the first position but not the second.
        w.tick(20);
        assertEquals("[致命感染]", name(near));
        assertNull(name(far));
        // Turning the display off removes the marks it added but leaves the custom name Bob, and
        // 40 more ticks do not bring the mark back.
        w.run("/feimogranran infection false");
        assertNull(name(sick));
        assertEquals("Bob", name(named));
        w.tick(40);
        assertNull(name(sick));
    }

    @Test
    void marksSurviveReloadAndFatalStaysFatal() {
        TestWorld w = new TestWorld();
        Zombie a = w.spawn(EntityType.f_20501_, 5, 65, 5), b = w.spawn(EntityType.f_20501_, 5, 65, 5);
        setInfection(a);
        setFatalInfection(b);
        // Setting a plain infection after the fatal one must not downgrade b, which the reload
        // check confirms.
        setInfection(b);
        Zombie a2 = reload(a, w.level), b2 = reload(b, w.level);
        assertTrue(hasAnyInfection(a2) && !hasFatalInfection(a2));
        assertTrue(hasFatalInfection(b2));
    }

    /**
     * Writes the entity to a tag and reads it back as a new instance in the same level; the cast
     * relies on the saved type matching T.
     */
    @SuppressWarnings("unchecked")
    static <T extends Entity> T reload(T e, Level level) { CompoundTag t = new CompoundTag(); e.m_20223_(t); return (T) EntityType.m_20642_(t, level).get(); }
}
