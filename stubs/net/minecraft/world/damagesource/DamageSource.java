// Stand-in for Minecraft's DamageSource: a damage type key plus the responsible entity.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {

    private final ResourceKey<DamageType> type;
    private final Entity causingEntity;

    public DamageSource(ResourceKey<DamageType> type, Entity entity) {
        this.type = type;
        this.causingEntity = entity;
    }

    public DamageSource(ResourceKey<DamageType> type) {
        this(type, null);
    }

    /** True iff this source's type is that key. */
    public boolean m_276093_(ResourceKey<DamageType> key) {
        return type.equals(key);
    }

    /** The responsible entity (attacker), or null. */
    public Entity m_7639_() {
        return causingEntity;
    }

    public String m_19385_() {
        return type.m_135782_().m_135815_();
    }

    @Override
    public String toString() {
        return "DamageSource (" + m_19385_() + ")";
    }
}
