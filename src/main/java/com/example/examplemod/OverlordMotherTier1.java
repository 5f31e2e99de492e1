package com.example.examplemod;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/**
 * Stage 1 is assigned after super returns, so the base constructor still sees the field's earlier
 * value. Here the advanced interval (2400) is longer than the regular one (1000).
 */
public class OverlordMotherTier1 extends OverlordMotherBase {
    public OverlordMotherTier1(EntityType<? extends OverlordMotherTier1> type, Level level) {
        super(type, level);
        this.motherStage = 1;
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
    protected int getSpawnInterval() {
        return 1000;
    }

    @Override
    protected void doTierSpecificLogic() {
    }

    @Override
    public int getAdvancedSpawnInterval() {
        return 2400;
    }

    /**
     * The first argument repeats getBaseHealth (100); change both together.
     */
    public static AttributeSupplier.Builder m_34328_() {
        return createAttributes(100.0F, 6.0F, 200.0F);
    }
}
