// Stand-in for Minecraft's BlockEntityRenderers: the registered block entity renderer providers by type, and a way to build one.
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderers {
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new HashMap<>();

    /** Stand-in: register (or replace) the provider for a type. */
    public static synchronized <T extends BlockEntity> void register(BlockEntityType<? extends T> type,
                                                                     BlockEntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    /** Stand-in: a new renderer for the type, with a fresh context; IllegalArgumentException if none is registered. */
    @SuppressWarnings("unchecked")
    public static <T extends BlockEntity> BlockEntityRenderer<T> createRenderer(BlockEntityType<T> type) {
        BlockEntityRendererProvider<?> provider;
        synchronized (BlockEntityRenderers.class) {
            provider = PROVIDERS.get(type);
        }
        if (provider == null) {
            throw new IllegalArgumentException("No block entity renderer registered for " + type);
        }
        return (BlockEntityRenderer<T>) provider.m_173570_(new BlockEntityRendererProvider.Context());
    }
}
