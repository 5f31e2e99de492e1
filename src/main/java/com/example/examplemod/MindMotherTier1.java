package com.example.examplemod;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

/**
 * 思维母体 Tier 1 - 初生形态
 * 血量90，护甲250
 */
public class MindMotherTier1 extends MindMotherBase {

    public MindMotherTier1(EntityType<? extends Zombie> entityType, Level level) {
        super(entityType, level);
        this.motherStage = 1;
        this.brainCount = 0;
    }

    @Override
    protected float getBaseHealth() {
        return 90f;
    }

    @Override
    protected float getBaseDamage() {
        return 5f;
    }

    @Override
    protected int getControlInterval() {
        return 100;
    }

    @Override
    protected int getControlRange() {
        return 16;
    }

    @Override
    protected void doTierSpecificLogic() {
        // Tier 1 无特殊能力
    }

    /**
     * Damage 5 (getBaseDamage) and armor 250 hold only until 200 brains. Stage 2 then gets max
     * health 270 (27000 in hard mode), damage 7.5, and armor 2.5, or 6.0 in hard mode.
     */
    public static AttributeSupplier.Builder m_34328_() {
        return createAttributes(90f, 5f, 250f);
    }
}
