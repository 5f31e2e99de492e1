package com.example.examplemod;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * 感染草叢 - 感染地表上的植物
 *
 * Properties are copied from the short grass plant (Blocks.f_50034_), as VirusVineBlock does, so
 * it has no collision and can be replaced. Nothing places it yet; SpreaderEntity only skips it as
 * already infected.
 */
public class InfectedGrassPlant extends Block {
    public InfectedGrassPlant() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50034_));
    }
}
