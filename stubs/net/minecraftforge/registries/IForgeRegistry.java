// Stand-in for Forge's IForgeRegistry: a named registry of one kind of game object.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.Collection;

public interface IForgeRegistry<T> {
    ResourceKey<Registry<T>> getRegistryKey();

    ResourceLocation getKey(T value);

    T getValue(ResourceLocation key);

    boolean containsKey(ResourceLocation key);

    Collection<T> getValues();
}
