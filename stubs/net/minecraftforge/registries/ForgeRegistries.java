// Stand-in for Forge's ForgeRegistries: the registries mods register into, backed by the host's built-in ones.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidType;

/**
 * Creates six typed registries through ForgeRegistry.of, each wrapping the matching built-in
 * registry, so entries registered through them go straight into those built-in registries.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = ForgeRegistry.of(Registries.f_256747_, BuiltInRegistries.f_256975_);
    public static final IForgeRegistry<Fluid> FLUIDS = ForgeRegistry.of(Registries.f_256808_, BuiltInRegistries.f_257020_);
    public static final IForgeRegistry<Item> ITEMS = ForgeRegistry.of(Registries.f_256913_, BuiltInRegistries.f_257033_);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES =
            ForgeRegistry.of(Registries.f_256939_, BuiltInRegistries.f_256780_);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            ForgeRegistry.of(Registries.f_256922_, BuiltInRegistries.f_257049_);
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES =
            ForgeRegistry.of(Registries.f_256890_, BuiltInRegistries.f_257034_);

    /** Touching this method makes sure the backed registries above exist before any lookup by key. */
    static void init() {
    }

    public static final class Keys {
        public static final ResourceKey<Registry<FluidType>> FLUID_TYPES =
                ResourceKey.m_135788_(new ResourceLocation("forge", "fluid_type"));

        private Keys() {
        }
    }
}
