// Stand-in for Minecraft's Packet: marker for a message sent over a connection (kept, never serialised).
package net.minecraft.network.protocol;

public interface Packet<T> {
}
