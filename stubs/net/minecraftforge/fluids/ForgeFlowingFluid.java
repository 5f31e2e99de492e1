// Stand-in for Forge's ForgeFlowingFluid: a flowing fluid built from registry suppliers (its source is kept).
package net.minecraftforge.fluids;

import java.util.function.Supplier;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;

public abstract class ForgeFlowingFluid extends FlowingFluid {
    private final Supplier<? extends Fluid> still;

    protected ForgeFlowingFluid(Properties properties) {
        this.still = properties.still;
    }

    @Override
    public Fluid m_5613_() {
        return still.get();
    }

    /** The still (source) variant. */
    public static class Source extends ForgeFlowingFluid {
        public Source(Properties properties) {
            super(properties);
        }
    }

    /** The flowing variant. */
    public static class Flowing extends ForgeFlowingFluid {
        public Flowing(Properties properties) {
            super(properties);
        }
    }

    public static class Properties {
        private final Supplier<? extends Fluid> still;

        public Properties(Supplier<? extends FluidType> fluidType, Supplier<? extends Fluid> still,
                Supplier<? extends Fluid> flowing) {
            // Only the still supplier is kept; the fluid-type and flowing suppliers are ignored,
            // while Forge's Properties keeps both.
            this.still = still;
        }

        /** block: not kept. */
        public Properties block(Supplier<? extends LiquidBlock> block) {
            return this;
        }
    }
}
