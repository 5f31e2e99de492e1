// Stand-in for Minecraft's BlockPlaceContext: where a block would be placed by a use-on-block action.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    private final boolean replaceClicked;

    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_43718_());
        BlockPos clicked = m_43718_().m_82425_();
        this.relativePos = clicked.m_121945_(m_43718_().m_82434_());
        BlockState clickedState = m_43725_().m_8055_(clicked);
        this.replaceClicked = clickedState.m_60734_().m_6864_(clickedState, this);
    }

    /** getClickedPos: the clicked block when it can be replaced, else the block beside the face. */
    @Override
    public BlockPos m_8083_() {
        return replaceClicked ? m_43718_().m_82425_() : relativePos;
    }

    /** canPlace: the target position can take a block. */
    public boolean m_7059_() {
        if (replaceClicked) {
            return true;
        }
        BlockState target = m_43725_().m_8055_(m_8083_());
        return target.m_60734_().m_6864_(target, this);
    }
}
