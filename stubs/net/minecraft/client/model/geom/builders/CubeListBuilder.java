// Stand-in for Minecraft's CubeListBuilder: takes a part's boxes and keeps nothing.
package net.minecraft.client.model.geom.builders;

public class CubeListBuilder {
    /** create. */
    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    /** texOffs: the texture offset of the boxes added next. */
    public CubeListBuilder m_171514_(int u, int v) {
        return this;
    }

    /** addBox. */
    public CubeListBuilder m_171481_(float x, float y, float z, float width, float height, float depth) {
        return this;
    }
}
