/*
 * Fifth-stage summoning mother. The constructor sets the stage to 5 and zeroes the brain count.
 * The overrides give SummonMotherBase 480 health, 32 damage and a 160-tick summon interval, which
 * is 8 seconds at 20 ticks per second. This tier adds no tier-specific logic.
 */
package com.example.examplemod;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

/**
 * 第五階段 召喚母體
 */
public class SummonMotherTier5 extends SummonMotherBase {

    public SummonMotherTier5(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
        this.motherStage = 5;
        this.brainCount = 0; // 腦部數量初始為 0
    }

    // 第五階段基礎生命值：480
    @Override
    protected float getBaseHealth() {
        return 480.0f;
    }

    // 第五階段基礎攻擊力：32
    @Override
    protected float getBaseDamage() {
        return 32.0f;
    }

    // 第五階段召喚間隔：160 ticks
    @Override
    protected int getSummonInterval() {
        return 160;
    }

    @Override
    protected void doTierSpecificLogic() {
        // 第五階段無特殊邏輯
    }

    /**
     * Repeats 480 and 32 as literals, so a change to either getter needs the same change here; the
     * third value is passed through as is.
     */
    public static AttributeSupplier.Builder m_34328_() {
        return createAttributes(480.0f, 32.0f, 2800.0f);
    }
}
