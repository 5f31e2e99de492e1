// Stand-in for Minecraft's Inventory: a player's 36 main slots and the selected hotbar slot.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {

    public static final int SIZE = 36;
    private static final int MAX_STACK = 64;

    /** selected: the hotbar slot in the main hand (0..8). */
    public int f_35977_;
    private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(SIZE, ItemStack.f_41583_));

    /**
     * add: fills stacks of the same item, then empty slots. The given stack is emptied by what was
     * taken; true when all of it fitted.
     */
    public boolean m_36054_(ItemStack stack) {
        if (stack == null || stack.m_41619_()) {
            return false;
        }
        for (int i = 0; i < SIZE && stack.m_41613_() > 0; i++) {
            ItemStack slot = items.get(i);
            if (!slot.m_41619_() && slot.m_41720_() == stack.m_41720_() && slot.m_41613_() < MAX_STACK) {
                int moved = Math.min(stack.m_41613_(), MAX_STACK - slot.m_41613_());
                slot.m_41764_(slot.m_41613_() + moved);
                stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < SIZE && stack.m_41613_() > 0; i++) {
            if (items.get(i).m_41619_()) {
                int moved = Math.min(stack.m_41613_(), MAX_STACK);
                ItemStack placed = stack.m_41777_();
                placed.m_41764_(moved);
                items.set(i, placed);
                stack.m_41774_(moved);
            }
        }
        return stack.m_41613_() <= 0;
    }

    public ItemStack m_36056_() {
        return items.get(f_35977_);
    }

    public void m_6836_(int slot, ItemStack stack) {
        if (slot >= 0 && slot < SIZE) {
            items.set(slot, stack == null ? ItemStack.f_41583_ : stack);
        }
    }
}
