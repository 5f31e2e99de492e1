// Stand-in for Forge's ForgeRegistry: a mod-facing view of one host registry (built-in, or a fresh one for other kinds).
package net.minecraftforge.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.LinkedHashMap;
import java.util.Map;

public class ForgeRegistry<T> implements IForgeRegistry<T> {
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> BY_KEY = new LinkedHashMap<>();

    private final ResourceKey<Registry<T>> key;
    private final Registry<T> backing;

    private ForgeRegistry(ResourceKey<Registry<T>> key, Registry<T> backing) {
        this.key = key;
        this.backing = backing;
    }

    /** Stand-in: the registry for a key, backed by {@code backing} (null: a fresh MappedRegistry). */
    static synchronized <T> ForgeRegistry<T> of(ResourceKey<Registry<T>> key, Registry<T> backing) {
        @SuppressWarnings("unchecked")
        ForgeRegistry<T> existing = (ForgeRegistry<T>) BY_KEY.get(key);
        if (existing != null) {
            return existing;
        }
        ForgeRegistry<T> created = new ForgeRegistry<>(key, backing != null ? backing : new MappedRegistry<>(key));
        BY_KEY.put(key, created);
        return created;
    }

    /** Stand-in: the registry for a key; ForgeRegistries' built-in ones, otherwise one made on first use. */
    @SuppressWarnings("unchecked")
    static <T> ForgeRegistry<T> forKey(ResourceKey<? extends Registry<T>> key) {
        ForgeRegistries.init();
        return of((ResourceKey<Registry<T>>) key, null);
    }

    /**
     * Stand-in: the host registry behind a key, e.g. the biomes the mod registered under
     * Registries.f_256952_ (for a RegistryAccess stand-in).
     */
    public static <T> Registry<T> registryFor(ResourceKey<? extends Registry<T>> key) {
        return forKey(key).backing;
    }

    /** Stand-in: adds an entry to the backing registry. */
    void register(ResourceLocation id, T value) {
        Registry.m_122965_(backing, id, value);
    }

    @Override
    public ResourceKey<Registry<T>> getRegistryKey() {
        return key;
    }
}
