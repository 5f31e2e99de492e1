/*
 * Thin, collisionless overlay block that keeps six boolean flags, one for each face that borders
 * air or a replaceable block. Whenever it is placed or a neighbour changes on the server,
 * updateVeinState re-reads all six neighbours and writes the flags. If no face is open, it removes
 * the block instead. The outline is built from a zero-size centre box plus one thin slab per true
 * flag. The default state has every flag false until the first update writes them.
 */
package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * 感染脈絡方塊 - 覆蓋空氣方塊的裝飾物
 * 視覺效果類似脈絡，無碰撞箱，可瞬間破壞
 */
public class VirusVeinBlock extends Block {
    // 6個方向的連接狀態屬性
    public static final BooleanProperty NORTH = BooleanProperty.m_61465_("north");
    /**
     * These names become the blockstate property names, so they must match any blockstate or model
     * definition that refers to them.
     */
    public static final BooleanProperty SOUTH = BooleanProperty.m_61465_("south");
    public static final BooleanProperty EAST = BooleanProperty.m_61465_("east");
    public static final BooleanProperty WEST = BooleanProperty.m_61465_("west");
    public static final BooleanProperty UP = BooleanProperty.m_61465_("up");
    public static final BooleanProperty DOWN = BooleanProperty.m_61465_("down");

    // 各方向的外形（貼在方塊面上的薄片）
    protected static final VoxelShape SHAPE_NORTH = Block.m_49796_(0.0, 0.0, 0.0, 16.0, 16.0, 1.0);
    /**
     * Sizes are in sixteenths of a block: each slab is one unit thick against the face its flag
     * names, for example north spans z 0 to 1 and south z 15 to 16.
     */
    protected static final VoxelShape SHAPE_SOUTH = Block.m_49796_(0.0, 0.0, 15.0, 16.0, 16.0, 16.0);
    protected static final VoxelShape SHAPE_EAST = Block.m_49796_(15.0, 0.0, 0.0, 16.0, 16.0, 16.0);
    protected static final VoxelShape SHAPE_WEST = Block.m_49796_(0.0, 0.0, 0.0, 1.0, 16.0, 16.0);
    protected static final VoxelShape SHAPE_UP = Block.m_49796_(0.0, 15.0, 0.0, 16.0, 16.0, 16.0);
    protected static final VoxelShape SHAPE_DOWN = Block.m_49796_(0.0, 0.0, 0.0, 16.0, 1.0, 16.0);

    /**
     * Copies a vanilla block's properties, then sets zero hardness, no collision, random ticks and
     * destruction when pushed by a piston.
     */
    public VirusVeinBlock() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50191_) // 复制原版方块属性
                .m_60978_(0.0f) // 无硬度 - 可瞬间破坏
                .m_60910_() // 无碰撞
                .m_60977_() // 随机刻
                .m_278166_(PushReaction.DESTROY)); // 被活塞推动时破坏

        // 初始状态：无连接
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(NORTH, false)
                .m_61124_(SOUTH, false)
                .m_61124_(EAST, false)
                .m_61124_(WEST, false)
                .m_61124_(UP, false)
                .m_61124_(DOWN, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Every flag set through m_61124_ in this class must be registered here, or setting it on
        // a state fails.
        builder.m_61104_(NORTH, SOUTH, EAST, WEST, UP, DOWN);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // 根据连接状态构建外形
        VoxelShape shape = Block.m_49796_(8.0, 8.0, 8.0, 8.0, 8.0, 8.0); // 中心点

        // Each true flag adds its face slab by union; for example NORTH and UP together give an
        // L-shaped outline of two one-unit slabs.
        if (state.m_61143_(NORTH)) {
            shape = Shapes.m_83110_(shape, SHAPE_NORTH);
        }
        if (state.m_61143_(SOUTH)) {
            shape = Shapes.m_83110_(shape, SHAPE_SOUTH);
        }
        if (state.m_61143_(EAST)) {
            shape = Shapes.m_83110_(shape, SHAPE_EAST);
        }
        if (state.m_61143_(WEST)) {
            shape = Shapes.m_83110_(shape, SHAPE_WEST);
        }
        if (state.m_61143_(UP)) {
            shape = Shapes.m_83110_(shape, SHAPE_UP);
        }
        if (state.m_61143_(DOWN)) {
            shape = Shapes.m_83110_(shape, SHAPE_DOWN);
        }

        return shape;
    }

    /**
     * The outline above is used for targeting, while the collision shape is empty, so entities
     * pass through.
     */
    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // 无碰撞箱
        return Shapes.m_83040_();
    }

    /**
     * Returns true for every placement context, so placing any block into this space overwrites
     * the vein.
     */
    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        // 可以被替換（允许其他方塊覆蓋）
        return true;
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean wasMoving) {
        super.m_6807_(state, level, pos, oldState, wasMoving);
        // Updates only on the server; the state written there reaches clients through flag 3. That
        // write fires this hook again, but the second pass computes the same state, and writing an
        // identical state is not a change, so the calls stop.
        if (!level.f_46443_) {
            updateVeinState(level, pos);
        }
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean wasMoving) {
        super.m_6861_(state, level, pos, neighborBlock, neighborPos, wasMoving);
        if (!level.f_46443_) {
            // Any neighbour change re-evaluates all six faces, so when the last open side of a
            // vein is filled, the vein is removed here.
            updateVeinState(level, pos);
        }
    }

    /**
     * 更新脈絡連接狀態（根據周圍方塊）
     * 朝向空气或可替換方塊的方向会设为连接
     */
    public static void updateVeinState(Level level, BlockPos pos) {
        // Static so any caller can run it for a position; it returns at once unless a vein is at
        // that position.
        BlockState state = level.m_8055_(pos);
        if (!(state.m_60734_() instanceof VirusVeinBlock)) {
            return;
        }

        // 检查每个方向：如果该方向是空气或可替換方塊，则该方向连接
        boolean north = isAirOrReplaceable(level, pos.m_122012_());
        boolean south = isAirOrReplaceable(level, pos.m_122019_());
        boolean east = isAirOrReplaceable(level, pos.m_122029_());
        boolean west = isAirOrReplaceable(level, pos.m_122024_());
        boolean up = isAirOrReplaceable(level, pos.m_7494_());
        boolean down = isAirOrReplaceable(level, pos.m_7495_());

        // 如果所有方向都不是空气或可替換方塊，移除該方塊
        if (!north && !south && !east && !west && !up && !down) {
            // With no open face no slab would remain, so the vein removes itself; for example, a
            // vein fully enclosed by solid blocks disappears on its next update.
            level.m_7471_(pos, false);
            return;
        }

        // 更新连接状态
        BlockState newState = state
                .m_61124_(NORTH, north)
                .m_61124_(SOUTH, south)
                .m_61124_(EAST, east)
                .m_61124_(WEST, west)
                .m_61124_(UP, up)
                .m_61124_(DOWN, down);

        // Flag 3 notifies neighbours, so adjacent veins re-run this update, and it sends the new
        // state to clients.
        level.m_7731_(pos, newState, 3);
    }

    /**
     * 檢查指定位置是否為空氣或可替換方塊
     */
    private static boolean isAirOrReplaceable(Level level, BlockPos pos) {
        // This is the same openness test that UnknownInfectedBlock and VirusVineBlock apply before
        // placing: air, or a state for which m_247087_ holds.
        BlockState state = level.m_8055_(pos);
        return state.m_60795_() || state.m_247087_();
    }
}
