// Stand-in for Minecraft's DamageTypes: the damage type keys the code compares sources against.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Seven distinct keys the infected mobs refuse. Which vanilla types they stand for cannot be read
 * from the mod; the names below are the stand-in's choice. None of them is a key that
 * {@link DamageSources} hands out, so refusing them never blocks mob attacks, vines or crashes.
 */
public interface DamageTypes {

    ResourceKey<Registry<DamageType>> REGISTRY = ResourceKey.m_135788_(new ResourceLocation("minecraft", "damage_type"));

    ResourceKey<DamageType> f_268631_ = key("in_fire");
    ResourceKey<DamageType> f_268468_ = key("on_fire");
    ResourceKey<DamageType> f_268684_ = key("lava");
    ResourceKey<DamageType> f_268428_ = key("hot_floor");
    ResourceKey<DamageType> f_268556_ = key("in_wall");
    ResourceKey<DamageType> f_268546_ = key("drown");
    ResourceKey<DamageType> f_268722_ = key("fall");

    private static ResourceKey<DamageType> key(String name) {
        return ResourceKey.m_135785_(REGISTRY, new ResourceLocation("minecraft", name));
    }
}
