/*
 * Renders TestEntity as a MobRenderer using TestEntityModel, baked from the layer at
 * TestEntityModel.LAYER_LOCATION, with one fixed texture.
 */
package com.example.examplemod.entity.client;

import com.example.examplemod.TestEntity;

import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class TestEntityRenderer extends MobRenderer<TestEntity, TestEntityModel<TestEntity>> {
    
    /**
     * Built once and shared by every TestEntity, since the texture never varies per entity.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation(
        "dropletinfection", 
        "textures/entity/test_entity.png"
    );

    public TestEntityRenderer(EntityRendererProvider.Context context) {
        // The model part is fetched from the renderer context, so that layer must be registered
        // before this runs; 0.5f goes to the MobRenderer constructor as the shadow radius.
        super(context, new TestEntityModel<>(context.m_174023_(TestEntityModel.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(TestEntity entity) {
        return TEXTURE;
    }
    
    @Override
    protected boolean m_6512_(TestEntity entity) {
        return true; // Always show the name tag
    }
    
    @Override
    public boolean m_5523_(TestEntity livingEntity, Frustum camera, double x, double y, double z) {
        return true; // Never cull
    }
}
