// Stand-in for Blaze3D's VertexConsumer: the chained per-vertex builder that renderers feed; nothing is drawn.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public interface VertexConsumer {
    /** vertex: begins a vertex at the matrix-transformed position. */
    VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z);

    /** color, 0-255 each. */
    VertexConsumer m_6122_(int r, int g, int b, int a);

    /** uv: texture coordinates. */
    VertexConsumer m_7421_(float u, float v);

    /** uv2: light-map coordinates. */
    VertexConsumer m_7120_(int u, int v);

    /** normal. */
    VertexConsumer m_5601_(float x, float y, float z);

    /** endVertex. */
    void m_5752_();
}
