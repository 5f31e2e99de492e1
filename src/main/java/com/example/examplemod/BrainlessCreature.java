package com.example.examplemod;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

/**
 * 无脑生物
 * 实体类型 brainless_infected_zombie 的行为部分；其GeckoLib子类 BrainlessInfectedZombie 是该类型的工厂
 */
public class BrainlessCreature extends InfectedZombieBase {
    /**
     * Accepts the brainless_infected_zombie type, whose factory is the GeckoLib subclass.
     */
    public BrainlessCreature(EntityType<? extends BrainlessCreature> type, Level level) {
        super(type, level);
    }

    @Override
    protected double getHardHealth() {
        return 2000.0D;
    }

    /**
     * 属性构建：最大生命值20。BrainlessInfectedZombie 继承此方法，注册时写 BrainlessCreature.m_34328_()
     */
    public static AttributeSupplier.Builder m_34328_() {
        return Zombie.m_34328_()
            .m_22268_(Attributes.f_22276_, 20.0D);
    }
}
