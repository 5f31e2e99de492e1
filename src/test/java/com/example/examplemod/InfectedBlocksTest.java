/*
 * Places the mod's infected blocks with /setblock in a test world and drives them with random
 * ticks, contact and placement. It covers the unknown infected block spreading vines, bumps and
 * holes; virus vines that slow, infect and hurt and grow to a limited height; virus veins that
 * track their open faces; the An Yi Guo block's facing; and the star field's invisible shape and
 * client-only animation.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class InfectedBlocksTest {
    private final TestWorld w = new TestWorld();
    /**
     * A fixed seed makes the random ticks repeat the same way on each run.
     */
    private final RandomSource random = RandomSource.m_216335_(7);

    private BlockState at(int x, int y, int z) {
        return w.level.m_8055_(new BlockPos(x, y, z));
    }

    private void set(String line) {
        w.run("/setblock " + line);
    }

    private void randomTicks(int n, int x, int y, int z) {
        BlockPos p = new BlockPos(x, y, z);
        // The state is read afresh on each pass because a tick may replace the block.
        for (int i = 0; i < n; i++) w.level.m_8055_(p).m_60734_().m_213898_(w.level.m_8055_(p), w.level, p, random);
    }

    @Test
    void unknownInfectedBlockGrowsVinesBumpsAndHoles() {
        set("0 64 0 dropletinfection:unknown_infected_block");
        set("1 64 0 dropletinfection:infected_grass_block");
        // 100 ticks are enough to grow a vine on top of the block.
        randomTicks(100, 0, 64, 0);
        assertTrue(at(0, 65, 0).m_60734_() instanceof VirusVineBlock);
        randomTicks(5000, 0, 64, 0);
        int bumps = 0, holes = 0;
        // Scans the 3×3×3 cube around the block: new infected blocks at y 65 count as bumps, and
        // air at y 63 or 64 counts as holes.
        for (int x = -1; x <= 1; x++)
            for (int y = 63; y <= 65; y++)
                for (int z = -1; z <= 1; z++) {
                    if (at(x, y, z).m_60734_() == DropletInfectionMod.UNKNOWN_INFECTED_BLOCK.get() && y == 65) bumps++;
                    if (at(x, y, z).m_60795_() && y < 65) holes++;
                }
        assertTrue(bumps > 0 && holes > 0, bumps + " " + holes);
        // The neighbouring infected grass is left as it was.
        assertSame(DropletInfectionMod.INFECTED_GRASS_BLOCK.get(), at(1, 64, 0).m_60734_());
    }

    @Test
    void virusVineSlowsInfectsAndHurtsOnContactButSparesTheInfected() {
        set("0 65 0 dropletinfection:virus_vine");
        set("5 65 5 dropletinfection:virus_vine");
        set("9 65 9 dropletinfection:virus_vine");
        InfectedZombie zombie = w.spawn(DropletInfectionMod.INFECTED_ZOMBIE.get(), 5.5, 65, 5.5);
        TestEntity walker = w.spawn(DropletInfectionMod.TEST_ENTITY.get(), 9.5, 65, 9.5);
        w.tick(20);
        MobEffectInstance slow = w.player.m_21124_(MobEffects.f_19597_);
        // Twenty ticks of contact leave slowness at amplifier 4 with 56 to 60 ticks remaining.
        assertEquals(4, slow.m_19564_());
        assertTrue(slow.m_19557_() > 55 && slow.m_19557_() <= 60);
        assertTrue(InfectionNBTUtil.hasAnyInfection(w.player));
        assertEquals(16.0F, w.player.m_21223_());
        // The infected zombie on its own vine gets no slowness and loses no health.
        assertNull(zombie.m_21124_(MobEffects.f_19597_));
        assertEquals(zombie.m_21233_(), zombie.m_21223_());
        // its chunk reloads: the loaded copy's tick counter starts again at 0
        TestEntity reloaded = DropletInfectionMod.TEST_ENTITY.get().m_20615_(w.level);
        reloaded.m_20258_(walker.m_20240_(new CompoundTag()));
        walker.m_146870_();
        w.level.m_7967_(reloaded);
        w.tick(2);
        // The copy loaded from the walker's save must lose exactly 2 health in its first 2 ticks.
        assertEquals(walker.m_21223_() - 2, reloaded.m_21223_());
    }

    @Test
    void virusVineGrowsUpAndOnlyTheTopIsTop() {
        set("3 65 3 dropletinfection:virus_vine");
        while (at(3, 66, 3).m_60795_()) randomTicks(1, 3, 65, 3);
        // The loop above ticked the vine one step at a time until it grew; only the newest segment
        // keeps TOP.
        assertFalse(at(3, 65, 3).m_61143_(VirusVineBlock.TOP));
        assertTrue(at(3, 66, 3).m_61143_(VirusVineBlock.TOP));
        while (at(3, 67, 3).m_60795_()) randomTicks(1, 3, 66, 3);
        // After sixty more ticks on each segment, the vine is still three tall, with y 68 still
        // air.
        randomTicks(60, 3, 66, 3);
        randomTicks(60, 3, 65, 3);
        assertEquals(List.of(false, false, true, true), List.of(at(3, 65, 3).m_61143_(VirusVineBlock.TOP),
                at(3, 66, 3).m_61143_(VirusVineBlock.TOP), at(3, 67, 3).m_61143_(VirusVineBlock.TOP), at(3, 68, 3).m_60795_()));
        set("3 67 3 minecraft:air");
        set("3 66 3 minecraft:air");
        // Removing the upper two segments makes the base the top again.
        assertTrue(at(3, 65, 3).m_61143_(VirusVineBlock.TOP));
    }

    @Test
    void virusVeinConnectsToTheAirAroundItAndGoesWhenEnclosed() {
        set("0 65 3 dropletinfection:virus_vein");
        BlockState vein = at(0, 65, 3);
        assertFalse(vein.m_61143_(VirusVeinBlock.DOWN));
        assertTrue(vein.m_61143_(VirusVeinBlock.UP) && vein.m_61143_(VirusVeinBlock.EAST));
        set("1 65 3 minecraft:stone");
        // A neighbour placed later updates the vein: stone to the east clears EAST.
        assertFalse(at(0, 65, 3).m_61143_(VirusVeinBlock.EAST));
        set("0 62 3 dropletinfection:virus_vein");
        // At y 62 the vein does not stay, and its spot reads as air.
        assertTrue(at(0, 62, 3).m_60795_());
    }

    @Test
    void anYiGuoBlockFacesThePlayerWhoPlacedIt() {
        w.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(DropletInfectionMod.AN_YI_GUO_BLOCK_ITEM.get()));
        // With yaw 90, using the item on the top face of 2,64,0 places the block at 2,65,0 facing
        // EAST.
        w.player.m_146922_(90);
        BlockHitResult hit = new BlockHitResult(new Vec3(2.5, 65, 0.5), Direction.UP, new BlockPos(2, 64, 0), false);
        DropletInfectionMod.AN_YI_GUO_BLOCK_ITEM.get().m_6225_(new UseOnContext(w.player, InteractionHand.MAIN_HAND, hit));
        assertEquals(Direction.EAST, at(2, 65, 0).m_61143_(AnYiGuoBlock.FACING));
    }

    @Test
    void starFieldIsInvisibleAndAnimatesOnlyOnAClientLevel() {
        BlockPos p = new BlockPos(2, 65, 2);
        set("2 65 2 dropletinfection:star_field_block");
        BlockState state = w.level.m_8055_(p);
        assertEquals(RenderShape.INVISIBLE, state.m_60734_().m_7514_(state));
        w.tick(10);
        // Server-side ticks leave the animation at 0.
        assertEquals(0F, ((StarFieldBlockEntity) w.level.m_7702_(p)).animationProgress);
        ClientLevel client = new ClientLevel(Level.f_46428_);
        client.m_7731_(p, state, 3);
        client.tickBlockEntities();
        // On a client level, two ticks bring the progress to 0.01.
        client.tickBlockEntities();
        assertEquals(0.01F, ((StarFieldBlockEntity) client.m_7702_(p)).animationProgress, 1e-6);
    }
}
