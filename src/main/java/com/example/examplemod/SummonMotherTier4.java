/*
 * Fourth-stage summoning mother. The constructor sets the stage to 4 and zeroes the brain count.
 * The overrides give SummonMotherBase 320 health, 22 damage and a 300-tick summon interval, which
 * is 15 seconds at 20 ticks per second. This tier adds no tier-specific logic.
 */
package com.example.examplemod;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

/**
 * 第四階段 召喚母體
 */
public class SummonMotherTier4 extends SummonMotherBase {

    public SummonMotherTier4(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
        this.motherStage = 4;
        this.brainCount = 0; // 腦部數量初始為 0
    }

    // 第四階段基礎生命值：320
    @Override
    protected float getBaseHealth() {
        return 320.0f;
    }

    // 第四階段基礎攻擊力：22
    @Override
    protected float getBaseDamage() {
        return 22.0f;
    }

    // 第四階段召喚間隔：300 ticks
    @Override
    protected int getSummonInterval() {
        return 300;
    }

    @Override
    protected void doTierSpecificLogic() {
        // 第四階段無特殊邏輯
    }

    /**
     * Repeats 320 and 22 as literals, so a change to either getter needs the same change here; the
     * third value is passed through as is.
     */
    public static AttributeSupplier.Builder m_34328_() {
        return createAttributes(320.0f, 22.0f, 1600.0f);
    }
}
