/*
 * Draws InfectedZombie through GeckoLib, using InfectedZombieModel for geometry and animation but
 * choosing the texture per entity from InfectedZombieTextureManager, keyed by the entity's texture
 * seed and claw colour type.
 */
package com.example.examplemod.entity.client;

import com.example.examplemod.InfectedZombie;
import com.example.examplemod.client.InfectedZombieTextureManager;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class InfectedZombieRenderer extends GeoEntityRenderer<InfectedZombie> {

    public InfectedZombieRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new InfectedZombieModel());
        // Shadow radius
        this.f_114477_ = 0.5f;
    }

    @Override
    public ResourceLocation m_5478_(InfectedZombie entity) {
        // Use dynamic texture based on seed and color type
        return InfectedZombieTextureManager.getTexture(
            entity.getTextureSeed(),
            entity.getClawColorType()
        );
    }

    /**
     * Casts to InfectedZombie, so any other GeoAnimatable throws ClassCastException; it routes to
     * the same seed-based lookup rather than the model's fixed texture.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((InfectedZombie) animatable);
    }
}
