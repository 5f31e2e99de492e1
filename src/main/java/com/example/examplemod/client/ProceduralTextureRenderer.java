/*
 * Draws ProceduralTextureEntity with a ProceduralTextureModel baked from its layer location and a
 * 0.5 shadow radius, fetching each entity's texture from ProceduralTextureManager by the entity's
 * seed and gray tone type; the manager's cache makes repeat lookups cheap.
 */
package com.example.examplemod.client;

import com.example.examplemod.ProceduralTextureEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ProceduralTextureRenderer extends MobRenderer<ProceduralTextureEntity, ProceduralTextureModel> {

    public ProceduralTextureRenderer(EntityRendererProvider.Context context) {
        super(context, new ProceduralTextureModel(context.m_174023_(ProceduralTextureModel.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(ProceduralTextureEntity entity) {
        return ProceduralTextureManager.getTexture(entity.getTextureSeed(), entity.getGrayToneType());
    }
}
