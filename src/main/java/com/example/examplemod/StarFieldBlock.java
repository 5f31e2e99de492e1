/*
 * Block whose own shape is reported as RenderShape.INVISIBLE and which carries a
 * StarFieldBlockEntity. A ticker is produced only when level.f_46443_ is true, by passing the
 * requested type, the registered STAR_FIELD_BLOCK_ENTITY and StarFieldBlockEntity::clientTick to
 * m_152132_; otherwise null is returned and the entity does not tick.
 */
package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class StarFieldBlock extends BaseEntityBlock {

    public StarFieldBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.INVISIBLE;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new StarFieldBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        return level.f_46443_ ? m_152132_(type, DropletInfectionMod.STAR_FIELD_BLOCK_ENTITY.get(), StarFieldBlockEntity::clientTick) : null;
    }
}
