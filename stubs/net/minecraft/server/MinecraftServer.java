// Stand-in for Minecraft's MinecraftServer: the overworld plus one level per shipped dimension file, the tick loop and the save.
package net.minecraft.server;

import net.minecraft.commands.Commands;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.ClasspathScanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class MinecraftServer {
    private final WorldSave save;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final Commands commands = new Commands();
    private final PlayerList playerList = new PlayerList(this);

    /**
     * Stand-in constructor: builds the levels over the save; the mod and its commands are not
     * touched (see {@link #start(WorldSave)}).
     */
    public MinecraftServer(WorldSave save) {
        this.save = save;
        levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_));
        for (ResourceKey<Level> key : shippedDimensions()) {
            if (!levels.containsKey(key)) {
                levels.put(key, new ServerLevel(this, key));
            }
        }
    }

    /**
     * Stand-in for the server start: loads the mod (once), builds the server over the save, then
     * posts RegisterCommandsEvent and ServerStartingEvent on the Forge bus.
     */
    public static MinecraftServer start(WorldSave save) {
        ModLoader.load();
        MinecraftServer server = new MinecraftServer(save);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        return server;
    }


    /** One key per data/&lt;ns&gt;/dimension/&lt;path&gt;.json on the class path, sorted. */
    private static List<ResourceKey<Level>> shippedDimensions() {
        TreeSet<String> ids = new TreeSet<>();
        ClasspathScanner.forEachFile(name -> {
            String[] parts = name.split("/", 4);
            return parts.length == 4 && parts[0].equals("data") && parts[2].equals("dimension") && name.endsWith(".json");
        }, (name, bytes) -> {
            String[] parts = name.split("/", 4);
            ids.add(parts[1] + ":" + parts[3].substring(0, parts[3].length() - ".json".length()));
        });
        List<ResourceKey<Level>> keys = new ArrayList<>();
        for (String id : ids) {
            keys.add(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(id)));
        }
        return keys;
    }

    public ServerLevel m_129880_(ResourceKey<Level> key) {
        return levels.get(key);
    }

    public ServerLevel m_129783_() {
        return levels.get(Level.f_46428_);
    }

    public Iterable<ServerLevel> m_129785_() {
        return new ArrayList<>(levels.values());
    }

    public Commands m_129892_() {
        return commands;
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    /** Stand-in: the save this server reads and writes. */
    public WorldSave save() {
        return save;
    }

    /** Stand-in: one server tick: ServerTickEvent START, each level, END. */
    public void tickServer() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        for (ServerLevel level : m_129785_()) {
            level.m_8793_(() -> true);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    /** Stand-in: writes every level's dirty saved data into the save. */
    public void saveAll() {
        for (ServerLevel level : m_129785_()) {
            level.m_8895_().m_78151_();
        }
    }

    /**
     * Stand-in for the world folder: per dimension, the saved-data tags by name. A second server
     * over the same WorldSave reads what the first one saved.
     */
    public static class WorldSave {
        private final Map<ResourceKey<Level>, Map<String, CompoundTag>> data = new HashMap<>();

        /** The saved-data map of one dimension (created empty on first use). */
        public Map<String, CompoundTag> dataFor(ResourceKey<Level> dimension) {
            return data.computeIfAbsent(dimension, k -> new HashMap<>());
        }
    }
}
