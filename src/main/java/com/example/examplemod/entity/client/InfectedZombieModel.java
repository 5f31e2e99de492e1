/*
 * Gives GeckoLib the geometry, texture and animation file locations for InfectedZombie, all in the
 * dropletinfection namespace. Each getter ignores its entity argument and builds a new
 * ResourceLocation on every call, so all infected zombies share these three files.
 */
package com.example.examplemod.entity.client;

import com.example.examplemod.InfectedZombie;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class InfectedZombieModel extends GeoModel<InfectedZombie> {

    @Override
    public ResourceLocation getModelResource(InfectedZombie animatable) {
        return new ResourceLocation("dropletinfection", "geo/entity/infected_zombie.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(InfectedZombie animatable) {
        return new ResourceLocation("dropletinfection", "textures/entity/infected_zombie.png");
    }

    @Override
    public ResourceLocation getAnimationResource(InfectedZombie animatable) {
        return new ResourceLocation("dropletinfection", "animations/entity/infected_zombie.animation.json");
    }
}
