package com.example.examplemod;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * 感染泥土 - 泥土類方塊被感染後的樣子
 *
 * Properties are copied from dirt (Blocks.f_50493_); SpreaderEntity also puts it in place of
 * coarse and rooted dirt.
 */
public class InfectedDirtBlock extends Block {
    public InfectedDirtBlock() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50493_));
    }
}
