/*
 * Infected vindicator built on the shared zombie-based infected behaviour. Its normal max health
 * is 24, and the base class raises it to 2400 in hard mode when it joins the world.
 */
package com.example.examplemod;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

/**
 * 感染卫道士
 */
public class InfectedVindicator extends InfectedZombieBase {
    public InfectedVindicator(EntityType<? extends InfectedVindicator> type, Level level) {
        super(type, level);
    }

    @Override
    protected double getHardHealth() {
        return 2400.0D;
    }

    /**
     * 属性构建：最大生命值24
     */
    public static AttributeSupplier.Builder m_34328_() {
        // Starts from the plain zombie attribute set and overrides only max health.
        return Zombie.m_34328_()
            .m_22268_(Attributes.f_22276_, 24.0D);
    }
}
