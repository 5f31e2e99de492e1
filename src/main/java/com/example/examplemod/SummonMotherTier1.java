package com.example.examplemod;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

/**
 * 1阶召唤母体实体
 * 血量：100，攻击：6，护甲：200，高级实体召唤间隔：2400tick（2分钟）
 */
public class SummonMotherTier1 extends SummonMotherBase {

    public SummonMotherTier1(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
        // Starts at stage 1, so the first evolution needs 150 brains. m_34328_ sets attack to
        // getBaseDamage's 6, which evolution bonuses build on.
        this.motherStage = 1;
        this.brainCount = 0;
    }

    @Override
    protected float getBaseHealth() {
        return 100.0F;
    }

    @Override
    protected float getBaseDamage() {
        return 6.0F;
    }

    @Override
    protected int getSummonInterval() {
        return 800;
    }

    @Override
    protected void doTierSpecificLogic() {
        // 1阶特有逻辑（可扩展）
    }

    public static AttributeSupplier.Builder m_34328_() {
        return SummonMotherBase.createAttributes(100.0F, 6.0F, 200.0F);
    }
}
