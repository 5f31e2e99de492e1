// Stand-in for Forge's SimpleChannel: in-process delivery: encode, decode, then the handler with a Context.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, Registration<?>> byType = new LinkedHashMap<>();
    private final Map<Integer, Class<?>> byIndex = new LinkedHashMap<>();

    /** Stand-in constructor: made by NetworkRegistry.newSimpleChannel. */
    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder,
                                      Function<FriendlyByteBuf, MSG> decoder,
                                      BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        if (byIndex.containsKey(index) && byIndex.get(index) != messageType) {
            throw new IllegalArgumentException("Channel " + name + " already has message index " + index);
        }
        byIndex.put(index, messageType);
        byType.put(messageType, new Registration<>(encoder, decoder, messageConsumer));
    }

    /** Client to server: the local player's ServerPlayer is the sender. */
    public <MSG> void sendToServer(MSG message) {
        Player local = Minecraft.m_91087_().f_91074_;
        // The sender is the local player only when it is itself a ServerPlayer, otherwise null;
        // Forge always supplies the connected ServerPlayer for client-to-server messages.
        ServerPlayer sender = local instanceof ServerPlayer serverPlayer ? serverPlayer : null;
        deliver(message, sender);
    }

    /** Server to client: delivered once to this process's client if the target includes its player. */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        Player local = Minecraft.m_91087_().f_91074_;
        if (local != null && target.players().contains(local)) {
            deliver(message, null);
        } else {
            // Nothing to deliver to, but the message must still encode like a real send.
            encode(registration(message), message);
        }
    }

    private <MSG> void deliver(MSG message, ServerPlayer sender) {
        Registration<MSG> registration = registration(message);
        FriendlyByteBuf buf = encode(registration, message);
        MSG decoded = registration.decoder.apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        // The handler runs at once on the calling thread, whereas Forge calls it on the network
        // thread.
        registration.handler.accept(decoded, () -> context);
    }

    private static <MSG> FriendlyByteBuf encode(Registration<MSG> registration, MSG message) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        registration.encoder.accept(message, buf);
        return buf;
    }

    @SuppressWarnings("unchecked")
    private <MSG> Registration<MSG> registration(MSG message) {
        Registration<MSG> registration = (Registration<MSG>) byType.get(message.getClass());
        if (registration == null) {
            throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on channel " + name);
        }
        return registration;
    }

    private record Registration<MSG>(BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder,
                                     BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
    }
}
