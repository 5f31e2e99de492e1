// Stand-in for Minecraft's Registry: id <-> value lookups over a registry's entries.
package net.minecraft.core;

import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
    /** key: this registry's own key. */
    ResourceKey<? extends Registry<T>> m_123023_();

    /** getKey: the id of a value, or null when it is not registered. */
    ResourceLocation m_7981_(T value);

    /** get: the value under an id, or null. */
    T m_7745_(ResourceLocation id);

    /** keySet */
    Set<ResourceLocation> m_6566_();

    /** getHolderOrThrow: a keyed holder of the value under key; throws when the key is absent. */
    default Holder.Reference<T> m_246971_(ResourceKey<T> key) {
        T value = m_7745_(key.m_135782_());
        if (value == null) {
            throw new IllegalStateException("Missing key in " + m_123023_() + ": " + key);
        }
        return new Holder.Reference<>(key, value);
    }

    /** register: adds the value under the id and returns it. */
    static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation id, T value) {
        if (!(registry instanceof MappedRegistry<V> mapped)) {
            throw new IllegalArgumentException("Registry " + registry + " is not writable");
        }
        mapped.register(id, value);
        return value;
    }
}
