/*
 * Draws each StarFieldBlockEntity as a cube spanning coordinates 0 to 1 from the pose origin,
 * through DataFlowShaderManager's render type or, when that manager says its shader isn't ready,
 * through a fallback RenderType. On the shader path it passes the block's coordinates and the
 * camera position to DataFlowShaderManager as uniforms, emits the cube, then flushes that render
 * type when the buffer source is a batched BufferSource. Both paths keep an m_85836_ and m_85849_
 * pair on the pose stack around their vertex work and write opaque white vertices through small
 * helpers.
 */
package com.example.examplemod;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import org.joml.Matrix4f;

public class StarFieldRenderer implements BlockEntityRenderer<StarFieldBlockEntity> {

    public StarFieldRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(StarFieldBlockEntity blockEntity, float partialTicks, PoseStack poseStack,
                       MultiBufferSource bufferSource, int packedLight, int packedOverlay) {

        // Checked on every call, so the renderer can switch between the shader path and the
        // fallback from one frame to the next without keeping any state of its own.
        if (!DataFlowShaderManager.isShaderReady()) {
            renderFallback(blockEntity, partialTicks, poseStack, bufferSource);
            return;
        }

        // Matched by m_85849_ at the end of this method; the fallback keeps the same pair.
        poseStack.m_85836_();

        Matrix4f matrix = poseStack.m_85850_().m_252922_();

        // The camera position is read as doubles and narrowed to float for its uniform, while the
        // block position goes in as the three int parts of m_58899_().
        Camera camera = Minecraft.m_91087_().f_91063_.m_109153_();
        double camX = camera.m_90583_().f_82479_;
        double camY = camera.m_90583_().f_82480_;
        double camZ = camera.m_90583_().f_82481_;

        DataFlowShaderManager.setBlockPosUniform(
                blockEntity.m_58899_().m_123341_(),
                blockEntity.m_58899_().m_123342_(),
                blockEntity.m_58899_().m_123343_()
        );
        DataFlowShaderManager.setCamPosUniform((float)camX, (float)camY, (float)camZ);

        VertexConsumer vertexConsumer = bufferSource.m_6299_(DataFlowShaderManager.DATA_FLOW_RENDER_TYPE);

        // Every coordinate and UV below is either 0 or size, so with size 1 the cube covers one
        // block and each face maps the whole 0 to 1 UV range.
        float size = 1.0f;

        // Six faces of four vertices each, in this order: y = 0, y = size, z = 0, z = size, x = 0,
        // x = size. Each face's corners run round its edge, so reordering vertices within a group
        // changes its winding.
        addVertex(vertexConsumer, matrix, 0, 0, 0, 0, size);
        addVertex(vertexConsumer, matrix, size, 0, 0, size, size);
        addVertex(vertexConsumer, matrix, size, 0, size, size, 0);
        addVertex(vertexConsumer, matrix, 0, 0, size, 0, 0);

        addVertex(vertexConsumer, matrix, 0, size, size, 0, 0);
        addVertex(vertexConsumer, matrix, size, size, size, size, 0);
        addVertex(vertexConsumer, matrix, size, size, 0, size, size);
        addVertex(vertexConsumer, matrix, 0, size, 0, 0, size);

        addVertex(vertexConsumer, matrix, size, 0, 0, 0, size);
        addVertex(vertexConsumer, matrix, 0, 0, 0, size, size);
        addVertex(vertexConsumer, matrix, 0, size, 0, size, 0);
        addVertex(vertexConsumer, matrix, size, size, 0, 0, 0);

        addVertex(vertexConsumer, matrix, 0, 0, size, 0, size);
        addVertex(vertexConsumer, matrix, size, 0, size, size, size);
        addVertex(vertexConsumer, matrix, size, size, size, size, 0);
        addVertex(vertexConsumer, matrix, 0, size, size, 0, 0);

        addVertex(vertexConsumer, matrix, 0, 0, 0, 0, size);
        addVertex(vertexConsumer, matrix, 0, 0, size, size, size);
        addVertex(vertexConsumer, matrix, 0, size, size, size, 0);
        addVertex(vertexConsumer, matrix, 0, size, 0, 0, 0);

        addVertex(vertexConsumer, matrix, size, 0, size, 0, size);
        addVertex(vertexConsumer, matrix, size, 0, 0, size, size);
        addVertex(vertexConsumer, matrix, size, size, 0, size, 0);
        addVertex(vertexConsumer, matrix, size, size, size, 0, 0);

        // The uniforms are shared by every block: draw this block before the next one sets them.
        if (bufferSource instanceof MultiBufferSource.BufferSource batched) {
            batched.m_109912_(DataFlowShaderManager.DATA_FLOW_RENDER_TYPE);
        }

        poseStack.m_85849_();
    }

    /**
     * Writes only position, color and UV before closing the vertex with m_5752_; unlike
     * addFallbackVertex it passes no (240, 240) pair and no normal.
     */
    private void addVertex(VertexConsumer consumer, Matrix4f matrix,
                           float x, float y, float z, float u, float v) {
        consumer.m_252986_(matrix, x, y, z)
                .m_6122_(255, 255, 255, 255)
                .m_7421_(u, v)
                .m_5752_();
    }

    /**
     * Builds the same cube through RenderType.m_173242_(), with no uniforms to set and no flush at
     * the end. blockEntity and partialTicks are accepted but never read.
     */
    private void renderFallback(StarFieldBlockEntity blockEntity, float partialTicks,
                                PoseStack poseStack, MultiBufferSource bufferSource) {
        poseStack.m_85836_();

        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_173242_());

        // s plays the same part as size on the shader path: the faces come in the same order, and
        // all four vertices of a face share one normal argument.
        float s = 1.0f;

        addFallbackVertex(vertexConsumer, matrix, 0, 0, 0, 0, s, 0, 0, -1);
        addFallbackVertex(vertexConsumer, matrix, s, 0, 0, s, s, 0, 0, -1);
        addFallbackVertex(vertexConsumer, matrix, s, 0, s, s, 0, 0, 0, -1);
        addFallbackVertex(vertexConsumer, matrix, 0, 0, s, 0, 0, 0, 0, -1);

        addFallbackVertex(vertexConsumer, matrix, 0, s, s, 0, 0, 0, 0, 1);
        addFallbackVertex(vertexConsumer, matrix, s, s, s, s, 0, 0, 0, 1);
        addFallbackVertex(vertexConsumer, matrix, s, s, 0, s, s, 0, 0, 1);
        addFallbackVertex(vertexConsumer, matrix, 0, s, 0, 0, s, 0, 0, 1);

        addFallbackVertex(vertexConsumer, matrix, s, 0, 0, 0, s, 0, 0, -1);
        addFallbackVertex(vertexConsumer, matrix, 0, 0, 0, s, s, 0, 0, -1);
        addFallbackVertex(vertexConsumer, matrix, 0, s, 0, s, 0, 0, 0, -1);
        addFallbackVertex(vertexConsumer, matrix, s, s, 0, 0, 0, 0, 0, -1);

        addFallbackVertex(vertexConsumer, matrix, 0, 0, s, 0, s, 0, 0, 1);
        addFallbackVertex(vertexConsumer, matrix, s, 0, s, s, s, 0, 0, 1);
        addFallbackVertex(vertexConsumer, matrix, s, s, s, s, 0, 0, 0, 1);
        addFallbackVertex(vertexConsumer, matrix, 0, s, s, 0, 0, 0, 0, 1);

        addFallbackVertex(vertexConsumer, matrix, 0, 0, 0, 0, s, -1, 0, 0);
        addFallbackVertex(vertexConsumer, matrix, 0, 0, s, s, s, -1, 0, 0);
        addFallbackVertex(vertexConsumer, matrix, 0, s, s, s, 0, -1, 0, 0);
        addFallbackVertex(vertexConsumer, matrix, 0, s, 0, 0, 0, -1, 0, 0);

        addFallbackVertex(vertexConsumer, matrix, s, 0, s, 0, s, 1, 0, 0);
        addFallbackVertex(vertexConsumer, matrix, s, 0, 0, s, s, 1, 0, 0);
        addFallbackVertex(vertexConsumer, matrix, s, s, 0, s, 0, 1, 0, 0);
        addFallbackVertex(vertexConsumer, matrix, s, s, s, 0, 0, 1, 0, 0);

        poseStack.m_85849_();
    }

    /**
     * Adds a fixed (240, 240) pair through m_7120_ and a normal through m_5601_ to the same
     * position, color and UV calls as addVertex.
     */
    private void addFallbackVertex(VertexConsumer consumer, Matrix4f matrix,
                                   float x, float y, float z, float u, float v,
                                   float nx, float ny, float nz) {
        consumer.m_252986_(matrix, x, y, z)
                .m_6122_(255, 255, 255, 255)
                .m_7421_(u, v)
                .m_7120_(240, 240)
                .m_5601_(nx, ny, nz)
                .m_5752_();
    }

    @Override
    public boolean m_5932_(StarFieldBlockEntity blockEntity) {
        return true;
    }

    @Override
    public int m_142163_() {
        // A fixed 256 for every instance, with no per-block value consulted.
        return 256;
    }
}
