/*
 * Plain block with no behaviour of its own: it copies a vanilla block's properties, then sets two
 * strength values, 1.5 and 6.0, and a sound type.
 */
package com.example.examplemod;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class PupilBlock extends Block {
    public PupilBlock() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_)
                .m_60913_(1.5F, 6.0F)
                .m_60918_(SoundType.f_56742_));
    }
}
