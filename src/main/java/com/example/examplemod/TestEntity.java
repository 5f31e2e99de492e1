/*
 * Test monster whose four attributes are set in createAttributes. When it enters a server-side
 * level while alive and Config reports hard mode, onAddedToWorld sets its max health through
 * AttributeUtil to one hundred times the attribute's base value.
 */
package com.example.examplemod;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class TestEntity extends Monster {
    public TestEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        // 只在伺服器端處理血量修改
        if (!this.m_9236_().f_46443_ && this.m_6084_()) {
            if (Config.isHardMode(m_9236_())) {
                // Reads the base value rather than the current one, so with the default base of 20
                // from createAttributes the result is 20 * 100 = 2000.
                double baseHealth = this.m_21051_(Attributes.f_22276_).m_22115_();
                double newHealth = baseHealth * 100.0;
                AttributeUtil.setMaxHealthDirect(this, newHealth);
            }
        }
    }

    /**
     * Starts from the Monster defaults and overrides only these four values; any attribute not
     * listed keeps the Monster default.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 20.0D) // 基礎血量
            .m_22268_(Attributes.f_22281_, 5.0D) // 攻擊力
            .m_22268_(Attributes.f_22279_, 0.25D) // 移動速度
            .m_22268_(Attributes.f_22277_, 16.0D); // 追蹤範圍
    }
}
