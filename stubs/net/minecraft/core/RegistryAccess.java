// Stand-in for Minecraft's RegistryAccess: looks up a registry by its key (e.g. the biome registry).
package net.minecraft.core;

import java.util.function.Function;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess {
    /** registryOrThrow: the registry under key; throws when there is none. */
    <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key);

    /**
     * Stand-in factory: a view whose registries come from lookup (a null answer means the
     * registry is missing and m_175515_ throws).
     */
    static RegistryAccess of(Function<ResourceKey<? extends Registry<?>>, Registry<?>> lookup) {
        return new RegistryAccess() {
            @Override
            @SuppressWarnings("unchecked")
            public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
                Registry<?> registry = lookup.apply(key);
                if (registry == null) {
                    throw new IllegalStateException("Missing registry: " + key);
                }
                return (Registry<E>) registry;
            }
        };
    }
}
