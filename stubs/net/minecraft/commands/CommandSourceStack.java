// Stand-in for Minecraft's CommandSourceStack: who runs a command; its feedback goes to the console, one line each.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class CommandSourceStack {
    private final Entity entity;
    private final MinecraftServer server;
    private final int permissionLevel;
    private final List<Component> messages = new ArrayList<>();

    /** Stand-in constructor: a source run by an entity (its level and server follow the entity), an operator. */
    public CommandSourceStack(Entity entity) {
        this(entity, 4);
    }

    /** Stand-in constructor: a source run by an entity with the given operator level (0: not an operator). */
    public CommandSourceStack(Entity entity, int permissionLevel) {
        this.entity = entity;
        this.server = entity.m_9236_() instanceof ServerLevel level ? level.m_7654_() : null;
        this.permissionLevel = permissionLevel;
    }

    /** Stand-in constructor: the server console (the overworld, no entity). */
    public CommandSourceStack(MinecraftServer server) {
        this.entity = null;
        this.server = server;
        this.permissionLevel = 4;
    }

    /** The console and the console's player have operator level 4 here. */
    public boolean m_6761_(int level) {
        return level <= permissionLevel;
    }

    public ServerLevel m_81372_() {
        if (entity != null && entity.m_9236_() instanceof ServerLevel level) {
            return level;
        }
        return server == null ? null : server.m_129783_();
    }

    public Entity m_81373_() {
        return entity;
    }

    public MinecraftServer m_81377_() {
        return server;
    }

    public void m_81352_(Component message) {
        messages.add(message);
        System.out.println(message.getString());
    }

    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        Component text = message.get();
        messages.add(text);
        System.out.println(text.getString());
    }

    /** Stand-in: every success and failure message sent to this source, in order. */
    public List<Component> messages() {
        return messages;
    }
}
