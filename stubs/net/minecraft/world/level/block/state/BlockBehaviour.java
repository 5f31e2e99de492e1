// Stand-in for Minecraft's BlockBehaviour: block properties and the overridable block callbacks (no-op defaults).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    /** properties: this block's own copy. */
    protected final Properties f_60439_;

    protected BlockBehaviour(Properties properties) {
        this.f_60439_ = properties.copy();
    }

    /** onPlace: fired by setBlock when the stored state changes to this block. */
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
    }

    /** neighborChanged */
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
    }

    /** updateShape: the base keeps the state unchanged. */
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level,
            BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    /** entityInside */
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
    }

    /** use (right-click): the base does nothing. */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
            BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /** randomTick */
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    /** isRandomlyTicking: set by Properties.m_60977_(). */
    public boolean m_6724_(BlockState state) {
        return f_60439_.isRandomlyTicking;
    }

    /** getShape (outline): a full block. */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83144_();
    }

    /** getCollisionShape: the outline, or empty without collision. */
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return f_60439_.hasCollision ? m_5940_(state, level, pos, context) : Shapes.m_83040_();
    }

    /** propagatesSkylightDown */
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        return !f_60439_.canOcclude;
    }

    /** getLightBlock */
    public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) {
        return f_60439_.canOcclude ? 15 : 0;
    }

    /** canBeReplaced during placement: the replaceable flag. */
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        return f_60439_.replaceable;
    }

    /** getRenderShape */
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    /** getFluidState: dry blocks hold the empty fluid. */
    public FluidState m_5888_(BlockState state) {
        return Fluids.f_76191_.m_76145_();
    }

    /** How a block's offset is chosen (rendering only). */
    public enum OffsetType {
        XZ,
        XYZ
    }

    /** A test on a block state at a position. */
    @FunctionalInterface
    public interface StatePredicate {
        boolean m_61035_(BlockState state, BlockGetter level, BlockPos pos);
    }

    /** A test on a block state at a position with an extra argument. */
    @FunctionalInterface
    public interface StateArgumentPredicate<A> {
        boolean m_61030_(BlockState state, BlockGetter level, BlockPos pos, A argument);
    }

    /** The fluent description of a block: hardness, sound, collision, flags. */
    public static class Properties {
        boolean hasCollision = true;
        float destroyTime;
        boolean isRandomlyTicking;
        boolean canOcclude = true;
        boolean isAir;
        boolean replaceable;

        protected Properties() {
        }

        /** of: empty properties. */
        public static Properties m_284310_() {
            return new Properties();
        }

        /** copy: the properties of another block. */
        public static Properties m_60926_(BlockBehaviour block) {
            return block.f_60439_.copy();
        }

        Properties copy() {
            Properties p = new Properties();
            p.hasCollision = hasCollision;
            p.destroyTime = destroyTime;
            p.isRandomlyTicking = isRandomlyTicking;
            p.canOcclude = canOcclude;
            p.isAir = isAir;
            p.replaceable = replaceable;
            return p;
        }

        /** mapColor: not kept. */
        public Properties m_284180_(MapColor color) {
            return this;
        }

        /** strength: hardness and resistance alike. */
        public Properties m_60978_(float strength) {
            return m_60913_(strength, strength);
        }

        /** strength(destroyTime, resistance): the resistance is not kept. */
        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            return this;
        }

        /** sound: not kept. */
        public Properties m_60918_(SoundType sound) {
            return this;
        }

        /** noOcclusion */
        public Properties m_60955_() {
            this.canOcclude = false;
            return this;
        }

        /** noCollission: no collision box (and no occlusion). */
        public Properties m_60910_() {
            this.hasCollision = false;
            this.canOcclude = false;
            return this;
        }

        /** randomTicks */
        public Properties m_60977_() {
            this.isRandomlyTicking = true;
            return this;
        }

        /** isValidSpawn: not kept. */
        public Properties m_60922_(StateArgumentPredicate<EntityType<?>> predicate) {
            return this;
        }

        /** isRedstoneConductor: not kept. */
        public Properties m_60960_(StatePredicate predicate) {
            return this;
        }

        /** isSuffocating: not kept. */
        public Properties m_60971_(StatePredicate predicate) {
            return this;
        }

        /** offsetType: not kept. */
        public Properties m_222979_(OffsetType type) {
            return this;
        }

        /** pushReaction: not kept. */
        public Properties m_278166_(PushReaction reaction) {
            return this;
        }

        /** Stand-in: marks the block as air (isAir true, replaceable, no collision). */
        public Properties air() {
            this.isAir = true;
            this.replaceable = true;
            return m_60910_();
        }

        /** Stand-in: marks the block as replaceable (placing a block may overwrite it). */
        public Properties replaceable() {
            this.replaceable = true;
            return this;
        }
    }
}
