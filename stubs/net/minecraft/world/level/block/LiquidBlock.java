// Stand-in for Minecraft's LiquidBlock: a block whose state holds a fluid's source state (Forge's supplier constructor).
package net.minecraft.world.level.block;

import java.util.function.Supplier;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;

public class LiquidBlock extends Block {
    private final Supplier<? extends FlowingFluid> fluid;

    /** Forge's constructor: the fluid is looked up lazily, so registry objects may be passed. */
    public LiquidBlock(Supplier<? extends FlowingFluid> fluid, BlockBehaviour.Properties properties) {
        super(properties);
        this.fluid = fluid;
    }

    /** Forge's getFluid */
    public FlowingFluid getFluid() {
        return fluid.get();
    }

    /** The fluid's source state. */
    @Override
    public FluidState m_5888_(BlockState state) {
        return getFluid().m_76068_(false);
    }
}
