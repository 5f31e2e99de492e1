package com.example.examplemod;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

/**
 * 思维母体 Tier 4 - 强力形态
 * 血量360，护甲2000
 */
public class MindMotherTier4 extends MindMotherBase {

    public MindMotherTier4(EntityType<? extends Zombie> entityType, Level level) {
        super(entityType, level);
        this.motherStage = 4;
        this.brainCount = 0;
    }

    @Override
    protected float getBaseHealth() {
        return 360f;
    }

    @Override
    protected float getBaseDamage() {
        return 12.5f;
    }

    @Override
    protected int getControlInterval() {
        return 40;
    }

    @Override
    protected int getControlRange() {
        return 28;
    }

    @Override
    protected void doTierSpecificLogic() {
        // Tier 4 无特殊能力
    }

    /**
     * At 2000 brains stage 5 is reached, with max health 360 + 450 = 810 (81000 in hard mode), damage 22.5, and armor
     * 35.0 in hard mode, else 2.5.
     */
    public static AttributeSupplier.Builder m_34328_() {
        return createAttributes(360f, 12.5f, 2000f);
    }
}
