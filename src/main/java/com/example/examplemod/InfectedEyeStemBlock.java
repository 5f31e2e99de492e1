package com.example.examplemod;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * 感染眼柄方塊 - 支撐感染之眼的柄
 *
 * Properties are copied from the mushroom stem (Blocks.f_50182_), the nearest vanilla stalk.
 * Nothing places it yet; SpreaderEntity only skips it as already infected.
 */
public class InfectedEyeStemBlock extends Block {
    public InfectedEyeStemBlock() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50182_));
    }
}
