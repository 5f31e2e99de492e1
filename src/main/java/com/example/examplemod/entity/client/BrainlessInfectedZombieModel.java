/*
 * Points GeckoLib at the geometry and texture for BrainlessInfectedZombie, both in the
 * dropletinfection namespace, with no animation file; each getter ignores its entity argument, so
 * every instance gets the same files.
 */
package com.example.examplemod.entity.client;

import com.example.examplemod.BrainlessInfectedZombie;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BrainlessInfectedZombieModel extends GeoModel<BrainlessInfectedZombie> {

    // Reuses the infected_zombie model and texture
    @Override
    public ResourceLocation getModelResource(BrainlessInfectedZombie animatable) {
        return new ResourceLocation("dropletinfection", "geo/entity/infected_zombie.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BrainlessInfectedZombie animatable) {
        return new ResourceLocation("dropletinfection", "textures/entity/infected_zombie.png");
    }

    @Override
    public ResourceLocation getAnimationResource(BrainlessInfectedZombie animatable) {
        // Returns null instead of an animation path, unlike InfectedZombieModel, which supplies
        // one.
        return null;
    }
}
