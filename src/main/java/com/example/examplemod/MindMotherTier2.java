package com.example.examplemod;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

/**
 * 思维母体 Tier 2 - 成长形态
 * 血量180，护甲600
 */
public class MindMotherTier2 extends MindMotherBase {

    public MindMotherTier2(EntityType<? extends Zombie> entityType, Level level) {
        super(entityType, level);
        this.motherStage = 2;
        this.brainCount = 0;
    }

    @Override
    protected float getBaseHealth() {
        return 180f;
    }

    @Override
    protected float getBaseDamage() {
        return 7.5f;
    }

    @Override
    protected int getControlInterval() {
        return 80;
    }

    @Override
    protected int getControlRange() {
        return 20;
    }

    @Override
    protected void doTierSpecificLogic() {
        // Tier 2 无特殊能力
    }

    /**
     * Damage 7.5 (getBaseDamage) and armor 600 hold only until 500 brains. Stage 3 then gets max
     * health 450 (45000 in hard mode), damage 12.5, and armor 2.5, or 12.0 in hard mode.
     */
    public static AttributeSupplier.Builder m_34328_() {
        return createAttributes(180f, 7.5f, 600f);
    }
}
