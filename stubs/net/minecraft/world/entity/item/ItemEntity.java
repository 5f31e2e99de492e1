// Stand-in for Minecraft's ItemEntity: a dropped item stack that falls and is picked up by touching players.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemEntity extends Entity {

    private ItemStack item = ItemStack.f_41583_;
    private int pickupDelay;
    private int age;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        this.item = stack;
    }

    public void m_32010_(int ticks) {
        this.pickupDelay = ticks;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_213877_()) {
            return;
        }
        // Minecraft never counts down a delay of 32767, but this stub runs down every positive
        // delay.
        if (pickupDelay > 0) {
            pickupDelay--;
        }
        Vec3 v = m_20184_();
        if (!m_20068_()) {
            v = v.m_82520_(0.0D, -0.04D, 0.0D);
        }
        m_20256_(v);
        m_6478_(MoverType.SELF, v);
        Vec3 after = m_20184_();
        // Minecraft scales ground motion by the block's friction times 0.98, not a fixed 0.5.
        double drag = m_20096_() ? 0.5D : 0.98D;
        m_20256_(new Vec3(after.f_82479_ * drag, after.f_82480_ * 0.98D, after.f_82481_ * drag));
        if (!m_9236_().f_46443_ && (++age >= 6000 || item.m_41619_())) {
            m_146870_();
        }
    }

    /** A touching player takes the stack once the pickup delay is over. */
    @Override
    public void m_6123_(Player player) {
        if (m_9236_().f_46443_ || pickupDelay > 0 || item.m_41619_()) {
            return;
        }
        player.m_150109_().m_36054_(item);
        if (item.m_41619_()) {
            m_146870_();
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Unlike Minecraft, this stub writes only these two counters, not the item stack.
        tag.m_128405_("Age", age);
        tag.m_128405_("PickupDelay", pickupDelay);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        age = tag.m_128451_("Age");
        pickupDelay = tag.m_128451_("PickupDelay");
    }
}
