// Stand-in for Minecraft's Bootstrap: initialises the vanilla fluids, blocks, items and entity types once.
package net.minecraft.server;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;

import java.util.Objects;

public class Bootstrap {
    private static boolean done;

    private Bootstrap() {
    }

    public static synchronized void m_135870_() {
        if (done) {
            return;
        }
        done = true;
        Objects.requireNonNull(Fluids.f_76191_);
        Objects.requireNonNull(Blocks.f_50016_);
        Objects.requireNonNull(Items.f_41852_);
        Objects.requireNonNull(EntityType.f_20532_);
    }
}
