// Stand-in for Minecraft's EntityRenderers: the registered entity renderer providers by type, and a way to build one.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();

    /** Stand-in: register (or replace) the provider for a type. */
    public static synchronized <T extends Entity> void register(EntityType<? extends T> type,
                                                                EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    /** Stand-in: a new renderer for the type, with a fresh context; IllegalArgumentException if none is registered. */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> EntityRenderer<T> createRenderer(EntityType<T> type) {
        EntityRendererProvider<?> provider;
        synchronized (EntityRenderers.class) {
            provider = PROVIDERS.get(type);
        }
        if (provider == null) {
            throw new IllegalArgumentException("No entity renderer registered for " + type);
        }
        return (EntityRenderer<T>) provider.m_174009_(new EntityRendererProvider.Context());
    }
}
