// Stand-in for Minecraft's HolderGetter: looks up holders by key or tag (implemented by the mod's empty getters).
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface HolderGetter<T> {
    /** get by key */
    Optional<Holder.Reference<T>> m_254902_(ResourceKey<T> key);

    /** get by tag */
    Optional<HolderSet.Named<T>> m_254901_(TagKey<T> tag);
}
