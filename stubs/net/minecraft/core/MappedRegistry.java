// Stand-in for Minecraft's MappedRegistry: an insertion-ordered registry of id -> value.
package net.minecraft.core;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Two maps hold the entries: id to value in insertion order, and value to id by identity; both are
 * written only through register.
 */
public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    /**
     * Stand-in writer: registers the value under the id. Registering the same value under the
     * same id again is a no-op; anything else that clashes throws.
     */
    public T register(ResourceLocation id, T value) {
        // There is no frozen check here, so writes succeed at any time, whereas the game's
        // registry throws once it is frozen.
        T existing = byId.get(id);
        if (existing != null) {
            if (existing == value) {
                return value;
            }
            throw new IllegalStateException("Duplicate registration of " + id + " in " + key);
        }
        ResourceLocation old = byValue.get(value);
        if (old != null) {
            throw new IllegalStateException("Value already registered as " + old + " in " + key);
        }
        byId.put(id, value);
        byValue.put(value, id);
        return value;
    }

    @Override
    public ResourceKey<? extends Registry<T>> m_123023_() {
        return key;
    }

    @Override
    public ResourceLocation m_7981_(T value) {
        return byValue.get(value);
    }

    @Override
    public T m_7745_(ResourceLocation id) {
        return id == null ? null : byId.get(id);
    }

    @Override
    public Set<ResourceLocation> m_6566_() {
        return Collections.unmodifiableSet(byId.keySet());
    }

    @Override
    public String toString() {
        return "Registry[" + key.m_135782_() + "]";
    }
}
