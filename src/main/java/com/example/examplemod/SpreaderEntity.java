/*
 * Defines an invisible spreader that walks toward uninfected blocks and converts the block under
 * its feet. Every 10 server ticks of m_8107_ it scans a 33 by 9 by 33 area for the nearest
 * non-air, non-infected block, preferring blocks outside the minecraft namespace, and stores it in
 * targetPos for navigation. Separately, every 2 ticks of m_8119_, the block below it is swapped
 * for an infected variant and InfectionMotherBase changes the biome there. Both paths share
 * targetPos: conversion clears it when the converted block was the target, and the now-infected
 * block drops out of later scans.
 */
package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Path;

public class SpreaderEntity extends Monster {

    /**
     * Counts server ticks up to INFECT_INTERVAL; with the value 2, infectGround runs on every
     * second tick.
     */
    private int infectTick = 0;
    private static final int INFECT_INTERVAL = 2;
    // Tracks the last block position we converted, so we do not try the same block repeatedly
    private BlockPos lastInfectPos = null;
    // Direct target position - the specific block we're trying to walk over
    private BlockPos targetPos = null;
    /**
     * Starts at 0, so the first server m_8107_ call decrements it to -1 and scans at once;
     * afterwards it is reset to 10.
     */
    private int pathFindCooldown = 0;

    public SpreaderEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.6D));
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!m_9236_().f_46443_ && m_6084_()) {
            // Find path to the nearest block that is not currently infected
            pathFindCooldown--;
            if (pathFindCooldown <= 0) {
                pathFindCooldown = 10; // Recalculate path every 10 ticks (0.5 seconds)
                findNearestUninfectedBlock();
            }
            
            if (targetPos != null) {
                PathNavigation nav = m_21573_();
                
                // Only path if not already following a path
                if (nav.m_26571_()) {
                    // A null path, or one failing m_77403_, clears the target. The next scan, up
                    // to 10 ticks later, may choose the same block again, since nothing marks it
                    // as unreachable.
                    Path path = nav.m_7864_(targetPos, 1);
                    if (path != null && path.m_77403_()) {
                        nav.m_26536_(path, 2.0D);
                    } else {
                        // Can't reach this block, clear target and find another
                        targetPos = null;
                    }
                }
                
                // If target is above us, use jump capability
                if (targetPos != null) {
                    // Example: a target at y 70 with the entity at y 68.5 gives 1.5, so a jump is
                    // requested; a difference of exactly 1.0 is not enough.
                    double heightDiff = targetPos.m_123342_() - m_20186_();
                    if (heightDiff > 1.0D) {
                        // Request jump from JumpControl
                        m_21569_().m_24901_();
                    }
                }
            }
        }
    }
    
    /**
     * Checks 33 x 9 x 33 = 9801 positions around m_20183_, iterating x, then y, then z from the
     * negative end. Ties keep the earlier position because the comparisons are strict. If nothing
     * qualifies, targetPos is left as it was, null or not.
     */
    private void findNearestUninfectedBlock() {
        BlockPos center = m_20183_();
        Level level = m_9236_();
        BlockPos nearestMod = null;
        double nearestModDist = Double.MAX_VALUE;
        BlockPos nearestVanilla = null;
        double nearestVanillaDist = Double.MAX_VALUE;
        
        int searchRadius = 16;
        
        for (int x = -searchRadius; x <= searchRadius; x++) {
            for (int y = -4; y <= 4; y++) {
                for (int z = -searchRadius; z <= searchRadius; z++) {
                    BlockPos checkPos = center.m_7918_(x, y, z);
                    BlockState state = level.m_8055_(checkPos);
                    Block block = state.m_60734_();
                    
                    // Skip air blocks and already infected blocks
                    if (state.m_60795_()) continue;
                    if (isInfectedBlock(block)) continue;
                    
                    double dist = center.m_123331_(checkPos);
                    
                    if (isVanillaBlock(block)) {
                        if (dist < nearestVanillaDist) {
                            nearestVanillaDist = dist;
                            nearestVanilla = checkPos;
                        }
                    } else {
                        if (dist < nearestModDist) {
                            nearestModDist = dist;
                            nearestMod = checkPos;
                        }
                    }
                }
            }
        }
        
        // Prefer mod blocks, fallback to vanilla
        if (nearestMod != null) {
            targetPos = nearestMod;
        } else if (nearestVanilla != null) {
            targetPos = nearestVanilla;
        }
    }
    
    /**
     * Compares the namespace of the block's registry key with minecraft. Anything else counts as a
     * mod block, including this mod's own blocks, though the caller skips infected ones first.
     */
    private boolean isVanillaBlock(Block block) {
        return BuiltInRegistries.f_256975_.m_7981_(block).m_135827_().equals("minecraft");
    }

    /**
     * Uses instanceof, so subclasses of these block classes also count as infected; the virus
     * fluid block is matched by identity with the registered instance.
     */
    private boolean isInfectedBlock(Block block) {
        return block instanceof InfectedGrassBlock
            || block instanceof InfectedDirtBlock
            || block instanceof InfectedStoneBlock
            || block instanceof UnknownInfectedBlock
            || block instanceof VirusVeinBlock
            || block instanceof VirusVineBlock
            || block instanceof InfectedEyeBlock
            || block instanceof InfectedGrassPlant
            || block instanceof InfectedEyeStemBlock
            || block == DropletInfectionMod.VIRUS_FLUID_BLOCK.get();
    }

    @Override
    public void m_8119_() {
        // super.m_8119_ runs first; the infection counter advances only where f_46443_ is false
        // and while the entity is alive.
        super.m_8119_();
        if (!m_9236_().f_46443_ && m_6084_()) {
            infectTick++;
            if (infectTick >= INFECT_INTERVAL) {
                infectTick = 0;
                infectGround();
            }
        }
    }

    private void infectGround() {
        // Infect the block directly below the spreader's feet
        BlockPos pos = m_20183_().m_7495_();
        // lastInfectPos is updated before any other check, so a position is examined only once in
        // a row. Standing still over air or an infected block costs one comparison per check
        // instead of a state lookup.
        if (pos.equals(lastInfectPos)) return;
        lastInfectPos = pos;
        Level level = m_9236_();
        BlockState state = level.m_8055_(pos);
        Block block = state.m_60734_();
        
        if (isInfectedBlock(block)) return;
        
        // Don't try to infect air blocks with BlockState.m_60795_()
        if (state.m_60795_()) return;

        Block replacement = null;
        BlockState replacementState = null;
        // Fluids in tag f_13131_ and the listed blocks become the registered virus fluid; the cast
        // requires that block to be a LiquidBlock.
        if (state.m_60819_().m_205070_(FluidTags.f_13131_) || block == Blocks.f_49990_ || block == Blocks.f_50628_ || block == Blocks.f_50575_ || block == Blocks.f_50576_ || block == Blocks.f_50037_ || block == Blocks.f_50038_ || block == Blocks.f_152476_) {
            replacement = DropletInfectionMod.VIRUS_FLUID_BLOCK.get();
            replacementState = ((LiquidBlock)replacement).m_49966_();
        } else if (state.m_60819_().m_205070_(FluidTags.f_13132_) || block == Blocks.f_49991_ || block == Blocks.f_152477_) {
            // Fluids in tag f_13132_ and the two listed blocks become the default state of
            // Blocks.f_50080_. Only replacementState is read after the chain, so replacement can
            // stay null here.
            replacementState = Blocks.f_50080_.m_49966_();
        } else if (block == Blocks.f_50440_) { // GRASS_BLOCK
            replacement = DropletInfectionMod.INFECTED_GRASS_BLOCK.get();
            replacementState = replacement.m_49966_();
        } else if (block == Blocks.f_50493_ || block == Blocks.f_50546_ || block == Blocks.f_152549_) { // dirt-like blocks
            replacement = DropletInfectionMod.INFECTED_DIRT_BLOCK.get();
            replacementState = replacement.m_49966_();
        } else if (block == Blocks.f_50069_ || block == Blocks.f_50652_ || block == Blocks.f_50334_ || block == Blocks.f_50228_ || block == Blocks.f_50122_) { // stone-like blocks
            replacement = DropletInfectionMod.INFECTED_STONE_BLOCK.get();
            replacementState = replacement.m_49966_();
        } else if (block instanceof VirusVineBlock) {
            // Already virused, skip
            return;
        } else if (block == DropletInfectionMod.VIRUS_FLUID_BLOCK.get()) {
            // Already virused, skip
            return;
        } else if (block instanceof InfectedEyeBlock) {
            // Already infected, skip
            return;
        } else if (block instanceof InfectedGrassPlant) {
            // Already infected, skip
            return;
        } else if (block instanceof InfectedEyeStemBlock) {
            // Already infected, skip
            return;
        } else {
            // Any other non-air block not matched above becomes UNKNOWN_INFECTED_BLOCK.
            replacement = DropletInfectionMod.UNKNOWN_INFECTED_BLOCK.get();
            replacementState = replacement.m_49966_();
        }
        
        level.m_7731_(pos, replacementState, 3);
        
        if (level instanceof ServerLevel serverLevel) {
            // The biome change at the converted position happens only when the level is a
            // ServerLevel.
            InfectionMotherBase.setBiomeToVirusLand(serverLevel, pos);
        }
        
        // If this was our target, clear it so we pick a new one
        if (targetPos != null && targetPos.equals(pos)) {
            targetPos = null;
        }
    }

    // Invisibility
    @Override public boolean m_20145_() { return true; }
    @Override public boolean m_20177_(Player player) { return true; }

    // Invulnerability / environmental
    @Override public boolean m_6052_() { return false; }
    @Override public boolean m_6094_() { return false; }
    @Override public boolean m_7301_(MobEffectInstance effect) { return false; }
    /**
     * These overrides return fixed values for every input: m_6673_ answers true and m_6469_ false
     * for any damage source, and m_7301_ false for any effect.
     */
    @Override public boolean m_6673_(DamageSource source) { return true; }
    @Override public boolean m_6469_(DamageSource source, float amount) { return false; }

    /**
     * The superclass jump runs first. Then the vertical velocity is overwritten with 2.5, keeping
     * the x and z components from m_20184_, so every jump gets the same upward speed.
     */
    @Override public void m_6135_() {
        super.m_6135_();
        // Fixed vertical jump velocity
        this.m_20334_(this.m_20184_().f_82479_, 2.5, this.m_20184_().f_82481_);
    }

    @Override public boolean m_20096_() { return true; }

    /**
     * Starting attribute values: f_22276_ 1.0, f_22279_ 1.8, f_22281_ 0.0 and f_22277_ 32.0.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 1.0D)
                .m_22268_(Attributes.f_22279_, 1.8D)
                .m_22268_(Attributes.f_22281_, 0.0D)
                .m_22268_(Attributes.f_22277_, 32.0D);
    }
}
