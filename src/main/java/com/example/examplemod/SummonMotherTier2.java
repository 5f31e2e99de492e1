/*
 * Second-tier summon mother: gives the base class 150 health, 10 attack and a regular summon every
 * 600 ticks. It starts at stage 2 with no brains, so its first evolution needs 400. Its attribute
 * builder gives 500 armor until evolution replaces it.
 */
package com.example.examplemod;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

/**
 * 2阶召唤母体实体
 * 血量：150，攻击：10，护甲：500，高级实体召唤间隔：1200tick（1分钟）
 */
public class SummonMotherTier2 extends SummonMotherBase {

    public SummonMotherTier2(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
        this.motherStage = 2;
        this.brainCount = 0;
    }

    @Override
    protected float getBaseHealth() {
        return 150.0F;
    }

    @Override
    protected float getBaseDamage() {
        return 10.0F;
    }

    @Override
    protected int getSummonInterval() {
        return 600;
    }

    @Override
    protected void doTierSpecificLogic() {
        // 2阶特有逻辑（可扩展）
    }

    public static AttributeSupplier.Builder m_34328_() {
        return SummonMotherBase.createAttributes(150.0F, 10.0F, 500.0F);
    }
}
