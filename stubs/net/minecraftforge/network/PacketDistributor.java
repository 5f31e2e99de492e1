// Stand-in for Forge's PacketDistributor: picks the players a server message goes to.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

public class PacketDistributor<T> {
    /**
     * Only PLAYER is defined here; Forge's PacketDistributor also has ALL, SERVER, DIMENSION and
     * others.
     */
    public static final PacketDistributor<ServerPlayer> PLAYER =
            new PacketDistributor<>(player -> () -> List.of(player.get()));

    private final Function<Supplier<T>, Supplier<List<ServerPlayer>>> targets;

    private PacketDistributor(Function<Supplier<T>, Supplier<List<ServerPlayer>>> targets) {
        this.targets = targets;
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(targets.apply(input));
    }

    public static class PacketTarget {
        private final Supplier<List<ServerPlayer>> players;

        PacketTarget(Supplier<List<ServerPlayer>> players) {
            this.players = players;
        }

        /** Stand-in: the players this target reaches. */
        public List<ServerPlayer> players() {
            return players.get();
        }
    }
}
