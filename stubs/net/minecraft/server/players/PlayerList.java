// Stand-in for Minecraft's PlayerList: the players who joined the server, by name.
package net.minecraft.server.players;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PlayerList {
    private final MinecraftServer server;
    private final Map<String, ServerPlayer> byName = new LinkedHashMap<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    /** Stand-in for a login: a new player at x y z in the level, added to it and to this list. */
    public ServerPlayer join(String name, ServerLevel level, double x, double y, double z) {
        if (byName.containsKey(name.toLowerCase(Locale.ROOT))) {
            throw new IllegalStateException("Player " + name + " has already joined");
        }
        ServerPlayer player = new ServerPlayer(server, level);
        player.m_6034_(x, y, z);
        level.m_7967_(player);
        byName.put(name.toLowerCase(Locale.ROOT), player);
        return player;
    }

    public List<ServerPlayer> m_11314_() {
        return new ArrayList<>(byName.values());
    }

    public ServerPlayer m_11255_(String name) {
        return byName.get(name.toLowerCase(Locale.ROOT));
    }
}
