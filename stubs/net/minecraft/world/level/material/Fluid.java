// Stand-in for Minecraft's Fluid: a fluid type with its default state and its tag memberships.
package net.minecraft.world.level.material;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public abstract class Fluid {
    private final Set<TagKey<Fluid>> tags = new HashSet<>();
    private FluidState defaultState;

    protected Fluid() {
    }

    /** defaultFluidState */
    public final FluidState m_76145_() {
        if (defaultState == null) {
            defaultState = new FluidState(this);
        }
        return defaultState;
    }

    /** is(tag) */
    public boolean m_205067_(TagKey<Fluid> tag) {
        return tags.contains(tag);
    }

    /** Puts this fluid into a tag (set up by Fluids). */
    void addTag(TagKey<Fluid> tag) {
        tags.add(tag);
    }

    @Override
    public String toString() {
        ResourceLocation id = BuiltInRegistries.f_257020_.m_7981_(this);
        return "Fluid{" + (id != null ? id : getClass().getSimpleName()) + "}";
    }
}
