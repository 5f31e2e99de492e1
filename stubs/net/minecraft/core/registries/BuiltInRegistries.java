// Stand-in for Minecraft's BuiltInRegistries: the empty built-in registries that Blocks, Items, Fluids, EntityType and the mod fill.
package net.minecraft.core.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;

/** Static init only creates empty registries; it never touches Blocks, Items or EntityType. */
public final class BuiltInRegistries {
    public static final Registry<Block> f_256975_ = new MappedRegistry<>(Registries.f_256747_);
    public static final Registry<Item> f_257033_ = new MappedRegistry<>(Registries.f_256913_);
    public static final Registry<EntityType<?>> f_256780_ = new MappedRegistry<>(Registries.f_256939_);
    public static final Registry<BlockEntityType<?>> f_257049_ = new MappedRegistry<>(Registries.f_256922_);
    public static final Registry<ParticleType<?>> f_257034_ = new MappedRegistry<>(Registries.f_256890_);
    public static final Registry<Fluid> f_257020_ = new MappedRegistry<>(Registries.f_256808_);

    private BuiltInRegistries() {
    }
}
