package com.example.examplemod;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * 感染草方塊 - 草方塊被感染後的樣子
 *
 * Properties are copied from the grass block (Blocks.f_50440_), which SpreaderEntity replaces with
 * it.
 */
public class InfectedGrassBlock extends Block {
    public InfectedGrassBlock() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50440_));
    }
}
