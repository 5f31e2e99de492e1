// Stand-in for Minecraft's ClientboundAddEntityPacket: "spawn this entity on clients"; keeps the entity.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ClientboundAddEntityPacket implements Packet<ClientGamePacketListener> {
    private final Entity entity;

    public ClientboundAddEntityPacket(Entity entity) {
        this.entity = entity;
    }

    /** Stand-in getter: the entity this packet announces. */
    public Entity entity() {
        return entity;
    }
}
