package com.example.examplemod;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

/**
 * 思维母体 Tier 3 - 成熟形态
 * 血量270，护甲1200
 */
public class MindMotherTier3 extends MindMotherBase {

    public MindMotherTier3(EntityType<? extends Zombie> entityType, Level level) {
        super(entityType, level);
        this.motherStage = 3;
        this.brainCount = 0;
    }

    @Override
    protected float getBaseHealth() {
        return 270f;
    }

    @Override
    protected float getBaseDamage() {
        return 10f;
    }

    @Override
    protected int getControlInterval() {
        return 60;
    }

    @Override
    protected int getControlRange() {
        return 24;
    }

    @Override
    protected void doTierSpecificLogic() {
        // Tier 3 无特殊能力
    }

    /**
     * Damage 10 (getBaseDamage) and armor 1200 hold only until 1000 brains. Stage 4 then gets max
     * health 630 (63000 in hard mode), damage 17.5, and armor 2.5, or 20.0 in hard mode.
     */
    public static AttributeSupplier.Builder m_34328_() {
        return createAttributes(270f, 10f, 1200f);
    }
}
