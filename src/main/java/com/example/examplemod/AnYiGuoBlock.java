/*
 * A full-cube block that can face any horizontal direction and turns toward the player who places
 * it. Mobs cannot spawn on it, it blocks no light, and skylight passes down through it. The three
 * false predicates in its properties switch off the block behaviours they control.
 */
package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * 安一国方块。
 * <p>
 * 它包含一个朝向 (FACING)。
 * </p>
 */
public class AnYiGuoBlock extends HorizontalDirectionalBlock {
    
    /**
     * This is the shared horizontal facing property from the parent class, so FACING only takes
     * the four horizontal directions.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    
    public AnYiGuoBlock() {
        super(BlockBehaviour.Properties.m_284310_()
            .m_284180_(MapColor.f_283784_)
            .m_60978_(1.0f)
            .m_60918_(SoundType.f_56750_)
            .m_60955_()
            .m_60922_((state, level, pos, entity) -> false) // 不能刷怪
            .m_60960_((state, level, pos) -> false)
            .m_60971_((state, level, pos) -> false)
        );
        // North is the default facing for states made without placement context.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }
    
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING must be registered here, or setting it in the default state and on placement
        // would fail.
        builder.m_61104_(FACING);
    }
    
    /**
     * The placer's horizontal facing is reversed, so the block faces the player. For example, a
     * player looking north gets a block facing south.
     */
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // 根据玩家的朝向设置方块朝向
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }
    
    /**
     * The outline is the full 0–16 cube whatever the facing, so the direction changes only the
     * model, not the hitbox.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // 完整方块形状
        return Block.m_49796_(0, 0, 0, 16, 16, 16);
    }
    
    /**
     * Returning true lets skylight pass downward through the block even though the shape is a full
     * cube.
     */
    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        // 天空光可向下穿透
        return true;
    }
    
    /**
     * A light-block value of 0 means light passes through unreduced.
     */
    @Override
    public int m_7753_(BlockState state, BlockGetter world, BlockPos pos) {
        // 不阻挡光照
        return 0;
    }
}
