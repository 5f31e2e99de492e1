package com.example.examplemod;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * 感染之眼方塊
 *
 * Properties are copied from stone (Blocks.f_50069_), the block PupilBlock copies too. Nothing
 * places it yet; SpreaderEntity only skips it as already infected.
 */
public class InfectedEyeBlock extends Block {
    public InfectedEyeBlock() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_));
    }
}
