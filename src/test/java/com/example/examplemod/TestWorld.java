package com.example.examplemod;

import java.util.List;

import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/**
 * The tests' world: a server over its own save, started and joined by "Player" at 0 65 0 through
 * the same start as the console, with the mod loaded.
 */
class TestWorld {
    final MinecraftServer server;
    final ServerPlayer player;
    final ServerLevel level;

    TestWorld() {
        this(new MinecraftServer.WorldSave());
    }

    TestWorld(MinecraftServer.WorldSave save) {
        server = Main.startServer(save);
        player = Main.player(server);
        level = server.m_129783_();
    }

    /** Runs a console line as the player and returns the lines it printed. */
    List<String> run(String line) {
        return Main.runCommand(server, line);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tickServer();
        }
    }

    <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        T entity = type.m_20615_(level);
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }
}
