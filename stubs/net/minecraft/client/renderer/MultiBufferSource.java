// Stand-in for Minecraft's MultiBufferSource: hands out a vertex sink per render type.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    /** getBuffer. */
    VertexConsumer m_6299_(RenderType type);

    /** The level renderer's buffer source: a type's batch is drawn when it is ended. */
    abstract class BufferSource implements MultiBufferSource {
        /** endBatch: draws what was written for the type since its last draw. */
        public abstract void m_109912_(RenderType type);
    }
}
