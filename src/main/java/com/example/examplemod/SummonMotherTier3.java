/*
 * Third-tier summon mother: gives the base class 220 health, 15 attack and a regular summon every
 * 400 ticks. It starts at stage 3 with no brains, so its first evolution needs 800. Its attribute
 * builder gives 1000 armor until evolution replaces it.
 */
package com.example.examplemod;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

/**
 * 3阶召唤母体实体
 * 血量：220，攻击：15，护甲：1000，高级实体召唤间隔：600tick（0.5分钟）
 */
public class SummonMotherTier3 extends SummonMotherBase {

    public SummonMotherTier3(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
        this.motherStage = 3;
        this.brainCount = 0;
    }

    @Override
    protected float getBaseHealth() {
        return 220.0F;
    }

    @Override
    protected float getBaseDamage() {
        return 15.0F;
    }

    @Override
    protected int getSummonInterval() {
        return 400;
    }

    @Override
    protected void doTierSpecificLogic() {
        // 3阶特有逻辑（可扩展）
    }

    public static AttributeSupplier.Builder m_34328_() {
        return SummonMotherBase.createAttributes(220.0F, 15.0F, 1000.0F);
    }
}
