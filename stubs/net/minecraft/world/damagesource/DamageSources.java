// Stand-in for Minecraft's DamageSources: the factory of damage sources a level hands out.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {

    private static final ResourceKey<DamageType> GENERIC = key("generic");
    private static final ResourceKey<DamageType> MAGIC = key("magic");
    private static final ResourceKey<DamageType> GENERIC_KILL = key("generic_kill");
    private static final ResourceKey<DamageType> MOB_ATTACK = key("mob_attack");

    private final DamageSource generic = new DamageSource(GENERIC);
    private final DamageSource magic = new DamageSource(MAGIC);
    private final DamageSource genericKill = new DamageSource(GENERIC_KILL);

    public DamageSources() {
    }

    private static ResourceKey<DamageType> key(String name) {
        return ResourceKey.m_135785_(DamageTypes.REGISTRY, new ResourceLocation("minecraft", name));
    }

    /** A plain source with no entity (the star-travel crash). */
    public DamageSource m_268989_() {
        return generic;
    }

    /** A magic-like source with no entity (virus vine contact). */
    public DamageSource m_269264_() {
        return magic;
    }

    public DamageSource m_269425_() {
        return genericKill;
    }

    public DamageSource m_269333_(LivingEntity attacker) {
        return new DamageSource(MOB_ATTACK, attacker);
    }
}
