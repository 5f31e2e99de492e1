/*
 * Holds a public animation counter that clientTick raises by 0.005 on each call, so it reaches 1.0
 * after 200 ticks. Nothing here resets, wraps or saves it, so each new instance starts again at
 * 0.0.
 */
package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class StarFieldBlockEntity extends BlockEntity {

    public float animationProgress = 0.0f;

    public StarFieldBlockEntity(BlockPos pos, BlockState state) {
        super(DropletInfectionMod.STAR_FIELD_BLOCK_ENTITY.get(), pos, state);
    }

    public static void clientTick(Level level, BlockPos pos, BlockState state, StarFieldBlockEntity blockEntity) {
        blockEntity.animationProgress += 0.005f;
    }
}
