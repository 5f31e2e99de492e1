/*
 * Draws the entity with the standard zombie model layer and always binds the vanilla zombie
 * texture, whatever the entity's state. Its shadow radius is 0.6.
 */
package com.example.examplemod;

import net.minecraft.client.model.ZombieModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * 进阶实体渲染器。
 * <p>
 * 沿用僵尸模型与原版僵尸贴图。
 * </p>
 */
public class AdvancedEntityRenderer extends MobRenderer<AdvancedEntity, ZombieModel<AdvancedEntity>> {

    /**
     * 原版僵尸贴图。
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("minecraft",
            "textures/entity/zombie/zombie.png");

    /**
     * 构造渲染器并沿用僵尸模型。
     */
    public AdvancedEntityRenderer(EntityRendererProvider.Context context) {
        // The model is baked from the vanilla zombie layer, so this renderer looks exactly like a
        // plain zombie.
        super(context,
                new ZombieModel<>(context.m_174023_(ModelLayers.f_171223_)),
                0.6F);
        // 实体阴影半径
        this.f_114477_ = 0.6F;
    }

    /**
     * 渲染使用的贴图资源位置。
     */
    @Override
    public ResourceLocation m_5478_(AdvancedEntity entity) {
        return TEXTURE;
    }
}
