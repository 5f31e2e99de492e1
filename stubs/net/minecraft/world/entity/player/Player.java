// Stand-in for Minecraft's Player: a living entity with inventory, abilities and game mode; touches entities its box meets each tick.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {

    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    protected GameType gameMode = GameType.SURVIVAL;

    /** Stand-in ctor: a player in the level. */
    protected Player(Level level) {
        super(EntityType.f_20532_, level);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public boolean m_7500_() {
        return gameMode == GameType.CREATIVE;
    }

    public boolean m_5833_() {
        return gameMode == GameType.SPECTATOR;
    }

    @Override
    public float m_20192_() {
        return 1.62F;
    }

    @Override
    public boolean m_6673_(DamageSource source) {
        return super.m_6673_(source) || abilities.f_35934_;
    }

    /** aiStep, then touch every entity within the box grown by 1, 0.5, 1. */
    @Override
    public void m_8107_() {
        super.m_8107_();
        if (m_21223_() <= 0.0F || m_5833_() || m_213877_()) {
            return;
        }
        List<Entity> touched = m_9236_().m_6249_(this, m_20191_().m_82377_(1.0D, 0.5D, 1.0D), e -> true);
        for (Entity entity : touched) {
            if (entity != this && !entity.m_213877_()) {
                entity.m_6123_(this);
            }
        }
    }

    /** Players stay in the level when dead. */
    @Override
    protected void m_6153_() {
        f_20919_++;
    }

    /** getItemInHand: the selected slot (the main hand is the only hand here). */
    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return inventory.m_36056_();
    }

    /** setItemInHand: into the selected slot. */
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        inventory.m_6836_(inventory.f_35977_, stack);
    }

    /** drop: throws the stack into the level as an item entity (null for an empty stack). */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack == null || stack.m_41619_()) {
            return null;
        }
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3D, m_20189_(), stack.m_41777_());
        item.m_32010_(40);
        m_9236_().m_7967_(item);
        return item;
    }

    @Override
    public double m_6049_() {
        return -0.35D;
    }
}
