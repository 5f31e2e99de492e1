// Stand-in for Minecraft's ServerGamePacketListenerImpl: a player's connection; keeps sent packets, prints action-bar text.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetActionBarTextPacket;

import java.util.ArrayList;
import java.util.List;

public class ServerGamePacketListenerImpl {
    private final List<Packet<?>> sent = new ArrayList<>();

    public void m_9829_(Packet<?> packet) {
        sent.add(packet);
        if (packet instanceof ClientboundSetActionBarTextPacket actionBar) {
            System.out.println("[action bar] " + actionBar.m_237812_().getString());
        }
    }

    /** Stand-in: every packet sent to this player, in order. */
    public List<Packet<?>> sent() {
        return sent;
    }
}
