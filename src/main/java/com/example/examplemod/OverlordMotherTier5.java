/*
 * Fifth mother tier: motherStage is 5, with 600 health and 35 damage, and both spawn intervals are
 * 200, the shortest of the three tiers here.
 */
package com.example.examplemod;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class OverlordMotherTier5 extends OverlordMotherBase {
    public OverlordMotherTier5(EntityType<? extends OverlordMotherTier5> type, Level level) {
        super(type, level);
        this.motherStage = 5;
    }

    @Override
    protected float getBaseHealth() {
        return 600.0F;
    }

    @Override
    protected float getBaseDamage() {
        return 35.0F;
    }

    @Override
    protected int getSpawnInterval() {
        return 200;
    }

    @Override
    protected void doTierSpecificLogic() {
    }

    @Override
    public int getAdvancedSpawnInterval() {
        return 200;
    }

    /**
     * Repeats the getters' 600 and 35 and adds 3000 as the third value, against 1000 and 1800 for
     * tiers 3 and 4.
     */
    public static AttributeSupplier.Builder m_34328_() {
        return createAttributes(600.0F, 35.0F, 3000.0F);
    }
}
