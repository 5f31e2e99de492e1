/*
 * Block that spreads infection on random ticks. On each server random tick it may grow a
 * VirusVineBlock into open space above it. On the same tick it may pick one neighbour within one
 * block on each axis, then either fill it with this block or clear it to air. Random ticking is
 * enabled in the constructor, and without it neither step would run.
 */
package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 未知感染方塊 - 微弱感染地形
 *
 * 持續施加微弱感染，逐漸改變地形
 */
public class UnknownInfectedBlock extends Block {
    public UnknownInfectedBlock() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50493_)
                .m_60978_(0.5f)
                .m_60918_(SoundType.f_56750_)
                .m_60977_());
    }

    public boolean m_6903_(Explosion explosion) {
        return true;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        super.m_213898_(state, level, pos, random);

        if (level.f_46443_) {
            return;
        }

        // 10% 機率嘗試在上方生成感染藤蔓
        if (random.m_188501_() < 0.10f) {
            BlockPos abovePos = pos.m_7494_();
            BlockState aboveState = level.m_8055_(abovePos);

            // Returning here ends the whole tick, so when a vine already sits above, the
            // deformation roll below is skipped as well.
            if (aboveState.m_60734_() instanceof VirusVineBlock) {
                return;
            }

            // Only air or replaceable blocks are overwritten; flag 3 notifies neighbours and sends
            // the change to clients.
            if (aboveState.m_60795_() || aboveState.m_247087_()) {
                level.m_7731_(abovePos, DropletInfectionMod.VIRUS_VINE.get().m_49966_(), 3);
            }
        }

        // 5% 機率嘗試進行地形推擠變形
        if (random.m_188501_() < 0.05f) {
            // The 10% and 5% rolls are independent, so a single tick can both grow a vine and
            // deform terrain.
            applyTerrainDeformation(level, pos, random);
        }
    }

    // 根據機率對周圍地形進行推擠或置換，模擬「感染體侵蝕地形」的畏懼感
    private void applyTerrainDeformation(ServerLevel level, BlockPos pos, RandomSource random) {
        // 隨機選取一個相鄰位置
        int dx = random.m_188503_(3) - 1;
        // Each offset is a value from 0 to 2 minus 1, so -1, 0 or 1 per axis, giving 27
        // combinations that include this block itself.
        int dz = random.m_188503_(3) - 1;
        int dy = random.m_188503_(3) - 1; // 允許上下偏移，增加起伏不平感

        BlockPos targetPos = pos.m_7918_(dx, dy, dz);
        // All three offsets at 0 point back at this block, which happens in 1 of 27 cases, and
        // then nothing changes.
        if (targetPos.equals(pos)) {
            return;
        }

        BlockState targetState = level.m_8055_(targetPos);

        // 隨機決定是「凸起」還是「鬆動」 (50% 機率)
        boolean isBump = random.m_188499_();

        // Bump branch: filling an open neighbour with this block lets the infected block itself
        // spread, and those copies run the same random-tick logic.
        if (isBump) {
            // 模擬凸起：將空氣或可替換方塊置換為未知感染方塊
            if (targetState.m_60795_() || targetState.m_247087_()) {
                level.m_7731_(targetPos, this.m_49966_(), 3);
            }
        } else {
            // 模擬鬆動：將非感染、可破壞的方塊移除為空氣（產生地形凹陷感）
            if (!targetState.m_60795_() &&
                    !(targetState.m_60734_() instanceof VirusVineBlock) &&
                    !(targetState.m_60734_() instanceof InfectedDirtBlock) &&
                    !(targetState.m_60734_() instanceof InfectedGrassBlock) &&
                    !(targetState.m_60734_() instanceof InfectedStoneBlock) &&
                    !(targetState.m_60734_() instanceof UnknownInfectedBlock)) {

                // Negative hardness marks an unbreakable block, which is left alone; any other
                // block outside the infected set is set to air, with flag 3.
                float hardness = targetState.m_60800_(level, targetPos);
                if (hardness >= 0) {
                    level.m_7731_(targetPos, Blocks.f_50016_.m_49966_(), 3);
                }
            }
        }
    }
}
