package com.example.examplemod;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * 感染石頭 - 石頭類方塊被感染後的樣子
 *
 * Properties are copied from stone (Blocks.f_50069_); SpreaderEntity also puts it in place of
 * granite, diorite, andesite and cobblestone.
 */
public class InfectedStoneBlock extends Block {
    public InfectedStoneBlock() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_));
    }
}
