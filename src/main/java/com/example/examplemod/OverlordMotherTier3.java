/*
 * Third mother tier: the constructor sets motherStage to 3, and the overrides give the inherited
 * base class fixed numbers: 320 health, 18 damage, a spawn interval of 600 and an advanced spawn
 * interval of 800.
 */
package com.example.examplemod;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class OverlordMotherTier3 extends OverlordMotherBase {
    public OverlordMotherTier3(EntityType<? extends OverlordMotherTier3> type, Level level) {
        super(type, level);
        this.motherStage = 3;
    }

    @Override
    protected float getBaseHealth() {
        return 320.0F;
    }

    @Override
    protected float getBaseDamage() {
        return 18.0F;
    }

    @Override
    protected int getSpawnInterval() {
        return 600;
    }

    @Override
    protected void doTierSpecificLogic() {
    }

    @Override
    public int getAdvancedSpawnInterval() {
        return 800;
    }

    /**
     * Repeats the 320 health and 18 damage from the getters and adds 1000 as a third value, so a
     * retune must change both places together.
     */
    public static AttributeSupplier.Builder m_34328_() {
        return createAttributes(320.0F, 18.0F, 1000.0F);
    }
}
