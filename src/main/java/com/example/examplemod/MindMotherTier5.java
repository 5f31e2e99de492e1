package com.example.examplemod;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

/**
 * 思维母体 Tier 5 (Boss) - 终极形态
 * 血量450，护甲3500
 */
public class MindMotherTier5 extends MindMotherBase {

    public MindMotherTier5(EntityType<? extends Zombie> entityType, Level level) {
        super(entityType, level);
        this.motherStage = 5;
        this.brainCount = 0;
    }

    @Override
    protected float getBaseHealth() {
        return 450f;
    }

    @Override
    protected float getBaseDamage() {
        return 15f;
    }

    @Override
    protected int getControlInterval() {
        return 20;
    }

    @Override
    protected int getControlRange() {
        return 32;
    }

    @Override
    protected void doTierSpecificLogic() {
        // Tier 5 无特殊能力
    }

    /**
     * Already at the top stage, so checkEvolution returns early. Damage 15 and armor 3500 stay
     * unless a loaded tag sets a lower stage.
     */
    public static AttributeSupplier.Builder m_34328_() {
        return createAttributes(450f, 15f, 3500f);
    }
}
