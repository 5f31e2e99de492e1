/*
 * Gives StarTravelEntity a renderer whose m_5478_ returns a fixed texture under the
 * dropletinfection namespace. The empty m_7392_ override draws nothing and doesn't call the
 * superclass.
 */
package com.example.examplemod;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class StarTravelEntityRenderer extends EntityRenderer<StarTravelEntity> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("dropletinfection",
            "textures/entity/star_travel_entity.png");

    public StarTravelEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(StarTravelEntity entity) {
        return TEXTURE;
    }

    @Override
    public void m_7392_(StarTravelEntity entity, float entityYaw, float partialTicks,
                         PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
    }
}
