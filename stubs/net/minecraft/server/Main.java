// Stand-in for Minecraft's server Main: the console: loads the mod, starts the server, joins "Player", runs typed commands.
package net.minecraft.server;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Minecraft's server Main, which parses launch options and runs a dedicated server, this
 * starts an in-process server with one joined player. It runs each non-blank line of standard
 * input as a command until input ends, then saves. summon, setblock and tick are parsed by hand
 * here.
 */
public final class Main {
    public static final String PLAYER_NAME = "Player";

    private Main() {
    }

    public static void main(String[] args) throws IOException {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        MinecraftServer server = startServer();
        System.out.println("Server started; " + PLAYER_NAME + " joined at 0 65 0 in minecraft:overworld");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            if (!line.isBlank()) {
                runCommand(server, line);
            }
        }
        server.saveAll();
    }

    /** A server over a fresh save, the mod loaded, "Player" joined at 0 65 0 in the overworld. */
    public static MinecraftServer startServer() {
        return startServer(new MinecraftServer.WorldSave());
    }

    /** A server over the given save, the mod loaded, "Player" joined at 0 65 0 in the overworld as the client's player. */
    public static MinecraftServer startServer(MinecraftServer.WorldSave save) {
        MinecraftServer server = MinecraftServer.start(save);
        ServerPlayer player = server.m_6846_().join(PLAYER_NAME, server.m_129783_(), 0, 65, 0);
        Minecraft.m_91087_().f_91074_ = player;
        return server;
    }

    /** The joined player of a server made by {@link #startServer()}. */
    public static ServerPlayer player(MinecraftServer server) {
        return server.m_6846_().m_11255_(PLAYER_NAME);
    }

    /**
     * Runs one typed line with the player as its source (leading '/' optional) and prints what it
     * sends, one line each; returns those lines. summon, setblock and tick are the host's own.
     */
    public static List<String> runCommand(MinecraftServer server, String line) {
        String command = line.strip();
        if (command.startsWith("/")) {
            command = command.substring(1);
        }
        List<String> output = new ArrayList<>();
        ServerPlayer player = player(server);
        String[] words = command.split("\\s+");
        try {
            switch (words[0]) {
                case "summon" -> print(output, summon(player, words));
                case "setblock" -> print(output, setblock(player, words));
                case "tick" -> print(output, tick(server, words));
                default -> {
                    CommandSourceStack source = new CommandSourceStack(player);
                    try {
                        server.m_129892_().m_82094_().execute(command, source);
                    } finally {
                        for (Component message : source.messages()) {
                            output.add(message.getString());
                        }
                    }
                }
            }
        } catch (CommandSyntaxException e) {
            print(output, e.getMessage());
        } catch (RuntimeException e) {
            print(output, "An unexpected error occurred trying to execute that command: " + e);
            e.printStackTrace();
        }
        return output;
    }

    private static void print(List<String> output, String text) {
        output.add(text);
        System.out.println(text);
    }

    private static String summon(ServerPlayer player, String[] words) throws CommandSyntaxException {
        // Exactly four arguments; Minecraft's summon also accepts no position or a trailing NBT
        // compound.
        if (words.length != 5) {
            throw new CommandSyntaxException("Unknown or incomplete command, usage: summon <id> <x> <y> <z>");
        }
        ResourceLocation id = new ResourceLocation(words[1]);
        EntityType<?> type = BuiltInRegistries.f_256780_.m_7745_(id);
        if (type == null) {
            throw new CommandSyntaxException("Unknown entity: " + id);
        }
        ServerLevel level = (ServerLevel) player.m_9236_();
        Entity entity = type.m_20615_(level);
        if (entity == null) {
            throw new CommandSyntaxException("Unable to summon entity " + id);
        }
        // Minecraft's summon adds 0.5 to a whole-number x or z to centre the entity on the block;
        // here "0 65 0" puts it at exactly 0, 65, 0.
        entity.m_6034_(coordinate(words[2], player.m_20185_()), coordinate(words[3], player.m_20186_()),
                coordinate(words[4], player.m_20189_()));
        level.m_7967_(entity);
        // Names the id; Minecraft's message names the entity, as in "Summoned new Pig".
        return "Summoned new " + id;
    }

    private static String setblock(ServerPlayer player, String[] words) throws CommandSyntaxException {
        if (words.length != 5) {
            throw new CommandSyntaxException("Unknown or incomplete command, usage: setblock <x> <y> <z> <id>");
        }
        BlockPos pos = BlockPos.m_274561_(coordinate(words[1], player.m_20185_()), coordinate(words[2], player.m_20186_()),
                coordinate(words[3], player.m_20189_()));
        ResourceLocation id = new ResourceLocation(words[4]);
        Block block = BuiltInRegistries.f_256975_.m_7745_(id);
        if (block == null) {
            throw new CommandSyntaxException("Unknown block: " + id);
        }
        ServerLevel level = (ServerLevel) player.m_9236_();
        if (!level.m_7731_(pos, block.m_49966_(), 3)) {
            return "Could not set the block";
        }
        return "Changed the block at " + pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_();
    }

    private static String tick(MinecraftServer server, String[] words) throws CommandSyntaxException {
        if (words.length != 2) {
            throw new CommandSyntaxException("Unknown or incomplete command, usage: tick <n>");
        }
        int count;
        try {
            count = Integer.parseInt(words[1]);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Invalid integer '" + words[1] + "'");
        }
        if (count < 0) {
            throw new CommandSyntaxException("Tick count must not be negative, found " + count);
        }
        for (int i = 0; i < count; i++) {
            server.tickServer();
        }
        return "Ran " + count + " tick" + (count == 1 ? "" : "s");
    }

    /** A number, or "~" / "~n" relative to the player. */
    private static double coordinate(String word, double base) throws CommandSyntaxException {
        try {
            // Only absolute and "~" coordinates; Minecraft also accepts "^" local ones.
            if (word.startsWith("~")) {
                return base + (word.length() == 1 ? 0 : Double.parseDouble(word.substring(1)));
            }
            return Double.parseDouble(word);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Invalid coordinate '" + word + "'");
        }
    }
}
