// Stand-in for Minecraft's Warden: a monster with the warden's attributes and no behaviour.
package net.minecraft.world.entity.monster.warden;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class Warden extends Monster {

    public Warden(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }
}
