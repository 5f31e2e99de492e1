/*
 * Item that records a red object in the block space next to a targeted face. It works when used on
 * a block, or by ray tracing when used in the air. Both paths go through placeRedObject, which
 * stores the position in the level's RedObjectManager and sends the full position list to every
 * player in that level. One item is used up only when a new position was added.
 */
package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class RedObjectPlacerItem extends Item {
    public RedObjectPlacerItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        // The target is the neighbour on the clicked face's side, not the clicked block itself.
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
        
        if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {
            boolean placed = placeRedObject(serverLevel, pos);
            
            // 消耗物品
            if (placed && context.m_43723_() != null && !context.m_43723_().m_150110_().f_35937_) {
                // The stack is kept when nothing was placed, when there is no player or when the
                // player's ability flag is set.
                context.m_43722_().m_41774_(1);
            }
            
            // Returned on the server whether or not anything was placed; the client side returns
            // SUCCESS without touching any data.
            return InteractionResult.CONSUME;
        }
        
        return InteractionResult.SUCCESS;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        
        if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {
            // 射线追踪获取目标方块
            BlockHitResult hitResult = m_41435_(level, player, ClipContext.Fluid.NONE);
            
            // A miss, or any call on the client, falls through to the holder at the end without
            // placing anything.
            if (hitResult.m_6662_() == HitResult.Type.BLOCK) {
                BlockPos pos = hitResult.m_82425_().m_121945_(hitResult.m_82434_());
                boolean placed = placeRedObject(serverLevel, pos);
                
                // 消耗物品
                if (placed && !player.m_150110_().f_35937_) {
                    stack.m_41774_(1);
                }
                
                return InteractionResultHolder.m_19096_(stack);
            }
        }
        
        return InteractionResultHolder.m_19090_(stack);
    }

    private boolean placeRedObject(ServerLevel serverLevel, BlockPos pos) {
        RedObjectManager manager = RedObjectManager.get(serverLevel);
        
        // A position that is already held returns false, so no item is used up and no sync is
        // sent.
        if (!manager.hasObjectAt(pos)) {
            manager.addObject(pos);
            
            DropletInfectionMod.LOGGER.info("放置红色色块于 {}", pos);
            
            // 同步到所有在线玩家
            for (ServerPlayer serverPlayer : serverLevel.m_6907_()) {
                // Each player gets the whole position list, rebuilt from a fresh getObjects copy
                // on every pass of the loop.
                StarTravelNetwork.sendRedObjectSync(serverPlayer, 
                    manager.getObjects().stream().map(RedObject::getPos).toList());
            }
            return true;
        }
        return false;
    }
}
