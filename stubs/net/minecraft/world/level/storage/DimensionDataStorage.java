// Stand-in for Minecraft's DimensionDataStorage: a level's saved data by name, over a map that stands for the save on disk.
package net.minecraft.world.level.storage;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, CompoundTag> disk;
    private final Map<String, SavedData> cache = new LinkedHashMap<>();

    /** Stand-in constructor: disk holds each saved name's tag and receives them on save. */
    public DimensionDataStorage(Map<String, CompoundTag> disk) {
        this.disk = disk;
    }

    /** computeIfAbsent: the loaded or cached data under name, else a new one from the factory. */
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> loader, Supplier<T> factory, String name) {
        T existing = m_164858_(loader, name);
        if (existing != null) {
            return existing;
        }
        T created = factory.get();
        m_164855_(name, created);
        return created;
    }

    /** get: the cached data, or the data loaded from disk, or null. */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164858_(Function<CompoundTag, T> loader, String name) {
        SavedData cached = cache.get(name);
        if (cached != null) {
            return (T) cached;
        }
        CompoundTag saved = disk.get(name);
        if (saved == null) {
            return null;
        }
        T loaded = loader.apply(saved.m_6426_());
        if (loaded != null) {
            cache.put(name, loaded);
        }
        return loaded;
    }

    /** set */
    public void m_164855_(String name, SavedData data) {
        cache.put(name, data);
    }

    /** save: each dirty data's tag goes to disk under its name; dirty flags are cleared. */
    public void m_78151_() {
        for (Map.Entry<String, SavedData> e : cache.entrySet()) {
            SavedData data = e.getValue();
            if (data.m_77764_()) {
                disk.put(e.getKey(), data.m_7176_(new CompoundTag()));
                data.m_77760_(false);
            }
        }
    }
}
