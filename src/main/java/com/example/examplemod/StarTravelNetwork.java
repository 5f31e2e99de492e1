/*
 * Sets up one SimpleChannel named dropletinfection:star_travel and four message types on it,
 * numbered 0 to 3 by register() in call order. The server sends OpenStarGuiPacket and
 * RedObjectSyncPacket to a single player, while the client sends TeleportToPlanetPacket and, on
 * each tick of riding, PlayerJumpPacket. Each handler shown here defers its work with enqueueWork
 * and marks the packet handled.
 */
package com.example.examplemod;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class StarTravelNetwork {

    private static final String PROTOCOL_VERSION = "1";

    /**
     * Both acceptors use PROTOCOL_VERSION::equals, so the other side must report exactly "1" in
     * either direction.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("dropletinfection", "star_travel"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * A static counter, so ids depend on call order: both sides must register the same messages in
     * the same order, and a second register() call would continue from 4.
     */
    private static int id = 0;

    public static void register() {
        INSTANCE.registerMessage(id++, OpenStarGuiPacket.class,
                OpenStarGuiPacket::encode, OpenStarGuiPacket::decode, OpenStarGuiPacket::handle);
        INSTANCE.registerMessage(id++, TeleportToPlanetPacket.class,
                TeleportToPlanetPacket::encode, TeleportToPlanetPacket::decode, TeleportToPlanetPacket::handle);
        INSTANCE.registerMessage(id++, PlayerJumpPacket.class,
                PlayerJumpPacket::encode, PlayerJumpPacket::decode, PlayerJumpPacket::handle);
        INSTANCE.registerMessage(id++, RedObjectSyncPacket.class,
                RedObjectSyncPacket::encode, RedObjectSyncPacket::decode, RedObjectSyncPacket::handle);

    }

    /**
     * Sent only to the given player, through PacketDistributor.PLAYER.
     */
    public static void sendRedObjectSync(ServerPlayer player, List<BlockPos> positions) {
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                new RedObjectSyncPacket(positions));
    }


    public static void sendOpenGui(ServerPlayer player) {
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new OpenStarGuiPacket());
    }

    /**
     * The payload holds only the planet id; the server takes the player from the packet context.
     */
    public static void sendTeleportToPlanet(String planetId) {
        INSTANCE.sendToServer(new TeleportToPlanetPacket(planetId));
    }

    public static class OpenStarGuiPacket {
        /**
         * No payload: the message's arrival is the whole signal.
         */
        public static void encode(OpenStarGuiPacket packet, FriendlyByteBuf buf) {
        }

        public static OpenStarGuiPacket decode(FriendlyByteBuf buf) {
            return new OpenStarGuiPacket();
        }

        public static void handle(OpenStarGuiPacket packet, Supplier<NetworkEvent.Context> ctx) {
            ctx.get().enqueueWork(() -> {
                // A new StarTravelScreen is built for each packet and passed to m_91152_.
                Minecraft.m_91087_().m_91152_(new StarTravelScreen());
            });
            ctx.get().setPacketHandled(true);
        }
    }

    public static class TeleportToPlanetPacket {
        private final String planetId;

        public TeleportToPlanetPacket(String planetId) {
            this.planetId = planetId;
        }

        public static void encode(TeleportToPlanetPacket packet, FriendlyByteBuf buf) {
            // Written with m_130070_ and read back with m_130277_, so the two calls must stay
            // paired.
            buf.m_130070_(packet.planetId);
        }

        public static TeleportToPlanetPacket decode(FriendlyByteBuf buf) {
            return new TeleportToPlanetPacket(buf.m_130277_());
        }

        public static void handle(TeleportToPlanetPacket packet, Supplier<NetworkEvent.Context> ctx) {
            ctx.get().enqueueWork(() -> {
                ServerPlayer player = ctx.get().getSender();
                // getSender() is null when no player sent the packet, so a copy that arrives from
                // the server does nothing.
                if (player != null) {
                    PlanetManager.teleportToPlanet(player, packet.planetId);
                }
            });
            ctx.get().setPacketHandled(true);
        }

        public String getPlanetId() {
            return planetId;
        }
    }

    public static class PlayerJumpPacket {
        private final boolean jumping;

        public PlayerJumpPacket(boolean jumping) {
            this.jumping = jumping;
        }

        public static void encode(PlayerJumpPacket packet, FriendlyByteBuf buf) {
            buf.writeBoolean(packet.jumping);
        }

        public static PlayerJumpPacket decode(FriendlyByteBuf buf) {
            return new PlayerJumpPacket(buf.readBoolean());
        }

        /**
         * The flag goes to whatever vehicle m_20202_() returns; if the player isn't riding a
         * StarTravelEntity, the packet has no effect.
         */
        public static void handle(PlayerJumpPacket packet, Supplier<NetworkEvent.Context> ctx) {
            ctx.get().enqueueWork(() -> {
                ServerPlayer player = ctx.get().getSender();
                if (player != null) {
                    Entity vehicle = player.m_20202_();
                    if (vehicle instanceof StarTravelEntity starEntity) {
                        starEntity.setPlayerJumping(packet.jumping);
                    }
                }
            });
            ctx.get().setPacketHandled(true);
        }
    }
}
