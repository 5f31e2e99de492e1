// Stand-in for Minecraft's FluidState: the fluid held at a position (the empty fluid for dry blocks).
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public final class FluidState {
    private final Fluid fluid;

    FluidState(Fluid fluid) {
        this.fluid = fluid;
    }

    /** is(tag) */
    public boolean m_205070_(TagKey<Fluid> tag) {
        return fluid.m_205067_(tag);
    }

    /** isEmpty */
    public boolean m_76178_() {
        return fluid == Fluids.f_76191_;
    }

    @Override
    public String toString() {
        return "FluidState{" + fluid + "}";
    }
}
