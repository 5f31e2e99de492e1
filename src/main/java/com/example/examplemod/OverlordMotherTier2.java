package com.example.examplemod;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/**
 * Stage 2 is assigned after super returns, so the base constructor still sees the field's earlier
 * value. Here the advanced interval (1200) is longer than the regular one (800).
 */
public class OverlordMotherTier2 extends OverlordMotherBase {
    public OverlordMotherTier2(EntityType<? extends OverlordMotherTier2> type, Level level) {
        super(type, level);
        this.motherStage = 2;
    }

    @Override
    protected float getBaseHealth() {
        return 200.0F;
    }

    @Override
    protected float getBaseDamage() {
        return 12.0F;
    }

    @Override
    protected int getSpawnInterval() {
        return 800;
    }

    @Override
    protected void doTierSpecificLogic() {
    }

    @Override
    public int getAdvancedSpawnInterval() {
        return 1200;
    }

    /**
     * The first argument repeats getBaseHealth (200); change both together.
     */
    public static AttributeSupplier.Builder m_34328_() {
        return createAttributes(200.0F, 12.0F, 500.0F);
    }
}
