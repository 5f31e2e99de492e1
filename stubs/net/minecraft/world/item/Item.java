// Stand-in for Minecraft's Item: an item type with use callbacks and the player's block ray trace.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Item implements ItemLike {
    /** BY_BLOCK: each block's BlockItem (filled by the BlockItem constructor). */
    public static final Map<Block, Item> f_41373_ = new HashMap<>();

    /** How far the player's ray trace reaches, in blocks. */
    private static final double REACH = 5.0;

    public Item(Item.Properties properties) {
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    /** useOn: clicked a block; the base does nothing. */
    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    /** use: in the air; the base passes with the held stack. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    /**
     * getPlayerPOVHitResult: walks the blocks along the player's look from the eye, up to 5
     * blocks. The first non-air block (liquids only when fluids are asked for) is a BLOCK hit on
     * the face the ray entered; otherwise a MISS at the end of the ray. Never null.
     */
    protected static BlockHitResult m_41435_(Level level, Player player, ClipContext.Fluid fluidMode) {
        Vec3 start = player.m_20299_(1.0F);
        Vec3 look = player.m_20154_();
        Vec3 end = start.m_82549_(look.m_82490_(REACH));
        double dx = end.f_82479_ - start.f_82479_;
        double dy = end.f_82480_ - start.f_82480_;
        double dz = end.f_82481_ - start.f_82481_;

        int x = (int) Math.floor(start.f_82479_);
        int y = (int) Math.floor(start.f_82480_);
        int z = (int) Math.floor(start.f_82481_);
        int stepX = dx > 0 ? 1 : (dx < 0 ? -1 : 0);
        int stepY = dy > 0 ? 1 : (dy < 0 ? -1 : 0);
        int stepZ = dz > 0 ? 1 : (dz < 0 ? -1 : 0);
        // Ray parameter t in [0, 1] at which the next x/y/z cell boundary is crossed, and per-cell step.
        double tDeltaX = dx == 0 ? Double.POSITIVE_INFINITY : Math.abs(1.0 / dx);
        double tDeltaY = dy == 0 ? Double.POSITIVE_INFINITY : Math.abs(1.0 / dy);
        double tDeltaZ = dz == 0 ? Double.POSITIVE_INFINITY : Math.abs(1.0 / dz);
        double tMaxX = dx == 0 ? Double.POSITIVE_INFINITY : boundaryT(start.f_82479_, x, stepX, dx);
        double tMaxY = dy == 0 ? Double.POSITIVE_INFINITY : boundaryT(start.f_82480_, y, stepY, dy);
        double tMaxZ = dz == 0 ? Double.POSITIVE_INFINITY : boundaryT(start.f_82481_, z, stepZ, dz);

        Direction face = nearestFace(-dx, -dy, -dz);
        double t = 0.0;
        while (t <= 1.0) {
            BlockPos pos = new BlockPos(x, y, z);
            if (stopsRay(level.m_8055_(pos), fluidMode)) {
                Vec3 hit = new Vec3(start.f_82479_ + dx * t, start.f_82480_ + dy * t, start.f_82481_ + dz * t);
                return new BlockHitResult(hit, face, pos, t == 0.0);
            }
            if (tMaxX <= tMaxY && tMaxX <= tMaxZ) {
                t = tMaxX;
                tMaxX += tDeltaX;
                x += stepX;
                face = stepX > 0 ? Direction.WEST : Direction.EAST;
            } else if (tMaxY <= tMaxZ) {
                t = tMaxY;
                tMaxY += tDeltaY;
                y += stepY;
                face = stepY > 0 ? Direction.DOWN : Direction.UP;
            } else {
                t = tMaxZ;
                tMaxZ += tDeltaZ;
                z += stepZ;
                face = stepZ > 0 ? Direction.NORTH : Direction.SOUTH;
            }
        }
        return BlockHitResult.m_82426_(end, nearestFace(-dx, -dy, -dz), BlockPos.m_274561_(end.f_82479_, end.f_82480_, end.f_82481_));
    }

    private static double boundaryT(double start, int cell, int step, double delta) {
        double boundary = step > 0 ? cell + 1.0 : cell;
        return (boundary - start) / delta;
    }

    private static boolean stopsRay(BlockState state, ClipContext.Fluid fluidMode) {
        if (state.m_60795_()) {
            return false;
        }
        if (state.m_60734_() instanceof LiquidBlock) {
            return fluidMode != ClipContext.Fluid.NONE;
        }
        return true;
    }

    private static Direction nearestFace(double x, double y, double z) {
        double ax = Math.abs(x);
        double ay = Math.abs(y);
        double az = Math.abs(z);
        if (ay >= ax && ay >= az) {
            return y >= 0 ? Direction.UP : Direction.DOWN;
        }
        if (ax >= az) {
            return x >= 0 ? Direction.EAST : Direction.WEST;
        }
        return z >= 0 ? Direction.SOUTH : Direction.NORTH;
    }

    @Override
    public String toString() {
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(this);
        return id != null ? id.m_135815_() : getClass().getSimpleName();
    }

    public static class Properties {
        public Properties() {
        }
    }
}
