// Stand-in for Minecraft's ClientLevel: a level with isClientSide true, for client-side paths.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    /** Stand-in constructor: a client level for that dimension. */
    public ClientLevel(ResourceKey<Level> dimension) {
        super(dimension, true);
    }
}
