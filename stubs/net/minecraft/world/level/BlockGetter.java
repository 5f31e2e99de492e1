// Stand-in for Minecraft's BlockGetter: read access to block states by position.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockGetter {
    /** getBlockState: air where nothing is stored. */
    BlockState m_8055_(BlockPos pos);
}
