/*
 * Fourth mother tier: the constructor sets motherStage to 4, and the overrides give 450 health, 25
 * damage and an interval of 400 for both the ordinary and the advanced spawn.
 */
package com.example.examplemod;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class OverlordMotherTier4 extends OverlordMotherBase {
    public OverlordMotherTier4(EntityType<? extends OverlordMotherTier4> type, Level level) {
        super(type, level);
        this.motherStage = 4;
    }

    @Override
    protected float getBaseHealth() {
        return 450.0F;
    }

    @Override
    protected float getBaseDamage() {
        return 25.0F;
    }

    @Override
    protected int getSpawnInterval() {
        return 400;
    }

    @Override
    protected void doTierSpecificLogic() {
    }

    @Override
    public int getAdvancedSpawnInterval() {
        return 400;
    }

    /**
     * Uses the same 450 and 25 as the getters, with 1800 as the third value, so change them in
     * step.
     */
    public static AttributeSupplier.Builder m_34328_() {
        return createAttributes(450.0F, 25.0F, 1800.0F);
    }
}
