/*
 * Renderer for SpreaderEntity that draws nothing. m_5523_ rejects the entity for every frustum and
 * camera position, m_7392_ has an empty body that never calls super, and m_5478_ returns null.
 */
package com.example.examplemod;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class SpreaderRenderer extends EntityRenderer<SpreaderEntity> {

    public SpreaderRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }
    @Override public ResourceLocation m_5478_(SpreaderEntity entity) { return null; }
    @Override public boolean m_5523_(SpreaderEntity entity, Frustum frustum, double camX, double camY, double camZ) { return false; }
    @Override public void m_7392_(SpreaderEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) { }
}
