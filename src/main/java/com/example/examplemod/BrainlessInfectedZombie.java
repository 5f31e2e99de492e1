/*
 * Gives BrainlessCreature GeckoLib support: each entity creates one animatable instance cache at
 * construction and hands it to GeckoLib on request, with no animation controllers registered.
 */
package com.example.examplemod;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * 无脑感染僵尸：BrainlessCreature 的GeckoLib子类，brainless_infected_zombie 类型的工厂类
 */
public class BrainlessInfectedZombie extends BrainlessCreature implements GeoEntity {
    /**
     * Built during field initialisation with this entity, so getAnimatableInstanceCache returns
     * the same cache for the entity's whole life.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public BrainlessInfectedZombie(EntityType<? extends BrainlessInfectedZombie> type, Level level) {
        super(type, level);
    }

    /**
     * BrainlessInfectedZombieModel has no animation resource, so no controller is registered.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
