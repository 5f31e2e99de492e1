// Stand-in for Minecraft's Fluids: the vanilla fluids (empty, water, lava) registered with minecraft: ids and tagged.
package net.minecraft.world.level.material;

import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.FluidTags;

public final class Fluids {
    public static final Fluid f_76191_ = register("empty", new EmptyFluid());
    public static final FlowingFluid f_76194_ = register("flowing_water", new VanillaFluid(() -> Fluids.f_76193_));
    public static final FlowingFluid f_76193_ = register("water", new VanillaFluid(() -> Fluids.f_76193_));
    public static final FlowingFluid f_76192_ = register("flowing_lava", new VanillaFluid(() -> Fluids.f_76195_));
    public static final FlowingFluid f_76195_ = register("lava", new VanillaFluid(() -> Fluids.f_76195_));

    static {
        // These tags are fixed here at class load, unlike Minecraft, which binds fluid tags from
        // data-pack tag files.
        f_76193_.addTag(FluidTags.f_13131_);
        f_76194_.addTag(FluidTags.f_13131_);
        f_76195_.addTag(FluidTags.f_13132_);
        f_76192_.addTag(FluidTags.f_13132_);
    }

    private Fluids() {
    }

    private static <T extends Fluid> T register(String name, T fluid) {
        return Registry.m_122965_(BuiltInRegistries.f_257020_, new ResourceLocation(name), fluid);
    }
}

/** The fluid of dry blocks. */
final class EmptyFluid extends Fluid {
}

/** Water and lava: a source/flowing pair. */
final class VanillaFluid extends FlowingFluid {
    private final Supplier<FlowingFluid> source;

    VanillaFluid(Supplier<FlowingFluid> source) {
        this.source = source;
    }

    @Override
    public Fluid m_5613_() {
        return source.get();
    }
}
