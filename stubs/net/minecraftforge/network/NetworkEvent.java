// Stand-in for Forge's NetworkEvent: holds the Context a message handler receives.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

import java.util.concurrent.CompletableFuture;

public class NetworkEvent {
    private NetworkEvent() {
    }

    public static class Context {
        private final ServerPlayer sender;

        /** Stand-in constructor: built by SimpleChannel for one delivery. */
        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /** Runs the work at once: this host has a single thread. */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }

        /** The sending player for client-to-server messages, null on the client. */
        public ServerPlayer getSender() {
            return sender;
        }

        /** setPacketHandled: nothing reads it here. */
        public void setPacketHandled(boolean packetHandled) {
        }
    }
}
