/*
 * When f_46443_ is false and the user is a ServerPlayer, using this block calls level.m_7471_ on
 * its own position, spawns a StarTravelEntity and hands it to player.m_20329_. The result from
 * m_19078_ is built from the same f_46443_ flag, so both sides get an answer while only one of
 * them spawns the entity.
 */
package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class StarTravelBlock extends Block {

    public StarTravelBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                 Player player, InteractionHand hand, BlockHitResult hit) {

        if (!level.f_46443_ && player instanceof ServerPlayer) {

            level.m_7471_(pos, false);

            // The entity starts at the player's own coordinates, not at pos.
            StarTravelEntity travelEntity = new StarTravelEntity(level,
                    player.m_20185_(), player.m_20186_(), player.m_20189_());
            level.m_7967_(travelEntity);

            player.m_20329_(travelEntity);
        }

        return InteractionResult.m_19078_(level.f_46443_);
    }
}
