/*
 * Carries a server's list of block positions to the client. encode writes the count and then each
 * position, decode reads them back in that same order, and handle passes the rebuilt list to the
 * client cache.
 */
package com.example.examplemod;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * 红色色块同步包 - 服务端把完整的位置列表发给客户端
 *
 * Message 3 of StarTravelNetwork. The list is written as a varint count followed by the
 * positions; the client handler replaces RedObjectClientCache's list with it.
 */
public class RedObjectSyncPacket {
    private final List<BlockPos> positions;

    public RedObjectSyncPacket(List<BlockPos> positions) {
        // Copying keeps the packet's contents fixed even if the caller goes on editing its own
        // list after building the packet.
        this.positions = new ArrayList<>(positions);
    }

    public static void encode(RedObjectSyncPacket msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.positions.size());
        for (BlockPos pos : msg.positions) {
            buf.m_130064_(pos);
        }
    }

    public static RedObjectSyncPacket decode(FriendlyByteBuf buf) {
        int count = buf.m_130242_();
        List<BlockPos> positions = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            positions.add(buf.m_130135_());
        }
        return new RedObjectSyncPacket(positions);
    }

    public static void handle(RedObjectSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The cache update is queued onto the client's main thread rather than run on the network
        // thread that delivers the packet.
        ctx.get().enqueueWork(() -> {
            // 客户端：整份列表覆盖缓存（重复项按原样保留）
            RedObjectClientCache.setPositions(msg.positions);
        });
        ctx.get().setPacketHandled(true);
    }
}
