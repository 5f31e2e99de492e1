// Stand-in for Minecraft's FlowingFluid: a fluid with a source and a flowing variant (no flow is simulated).
package net.minecraft.world.level.material;

public abstract class FlowingFluid extends Fluid {
    protected FlowingFluid() {
    }

    /** getSource */
    public abstract Fluid m_5613_();

    /** getSource(falling): the source fluid's state. */
    public FluidState m_76068_(boolean falling) {
        return m_5613_().m_76145_();
    }
}
