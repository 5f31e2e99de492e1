// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and host name, registered with minecraft: ids.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.PushReaction;

/**
 * Registers only a few vanilla blocks, keeping their real ids and hardness values, but each one is
 * a plain Block, LiquidBlock or water-holding block. The vanilla classes' own states and behaviour
 * are therefore missing, for example grass_block's snowy property and random ticks, kelp growth
 * and cauldron fill levels.
 */
public final class Blocks {
    /** air */
    public static final Block f_50016_ = register("air", new Block(BlockBehaviour.Properties.m_284310_().air()));
    /** stone */
    public static final Block f_50069_ = register("stone", new Block(props(1.5F, 6.0F)));
    /** granite */
    public static final Block f_50122_ = register("granite", new Block(props(1.5F, 6.0F)));
    /** diorite */
    public static final Block f_50228_ = register("diorite", new Block(props(1.5F, 6.0F)));
    /** andesite */
    public static final Block f_50334_ = register("andesite", new Block(props(1.5F, 6.0F)));
    /** grass_block */
    public static final Block f_50440_ = register("grass_block", new Block(props(0.6F, 0.6F)));
    /** dirt */
    public static final Block f_50493_ = register("dirt", new Block(props(0.5F, 0.5F)));
    /** coarse_dirt */
    public static final Block f_50546_ = register("coarse_dirt", new Block(props(0.5F, 0.5F)));
    /** rooted_dirt */
    public static final Block f_152549_ = register("rooted_dirt", new Block(props(0.5F, 0.5F)));
    /** cobblestone */
    public static final Block f_50652_ = register("cobblestone", new Block(props(2.0F, 6.0F)));
    /** obsidian */
    public static final Block f_50080_ = register("obsidian", new Block(props(50.0F, 1200.0F)));
    /** water: a liquid block of Fluids.f_76193_. */
    public static final Block f_49990_ = register("water", new LiquidBlock(() -> Fluids.f_76193_, liquid()));
    /** lava: a liquid block of Fluids.f_76195_. */
    public static final Block f_49991_ = register("lava", new LiquidBlock(() -> Fluids.f_76195_, liquid()));
    /** grass (the short plant) */
    public static final Block f_50034_ = register("grass", new Block(plant().m_222979_(BlockBehaviour.OffsetType.XYZ)));
    /** seagrass (holds water) */
    public static final Block f_50037_ = register("seagrass", new WaterloggedBlock(plant()));
    /** tall_seagrass (holds water) */
    public static final Block f_50038_ = register("tall_seagrass", new WaterloggedBlock(plant()));
    /** kelp (holds water) */
    public static final Block f_50575_ = register("kelp", new WaterloggedBlock(plant()));
    /** kelp_plant (holds water) */
    public static final Block f_50576_ = register("kelp_plant", new WaterloggedBlock(plant()));
    /** bubble_column (holds water) */
    public static final Block f_50628_ = register("bubble_column",
            new WaterloggedBlock(BlockBehaviour.Properties.m_284310_().m_60910_().replaceable().m_278166_(PushReaction.DESTROY)));
    /** water_cauldron */
    public static final Block f_152476_ = register("water_cauldron", new Block(props(2.0F, 2.0F).m_60955_()));
    /** lava_cauldron */
    public static final Block f_152477_ = register("lava_cauldron", new Block(props(2.0F, 2.0F).m_60955_()));
    /** mushroom_stem */
    public static final Block f_50182_ = register("mushroom_stem", new Block(props(0.2F, 0.2F)));
    /** vine */
    public static final Block f_50191_ = register("vine",
            new Block(BlockBehaviour.Properties.m_284310_().replaceable().m_60910_().m_60978_(0.2F)
                    .m_60918_(SoundType.f_56760_).m_278166_(PushReaction.DESTROY)));

    private Blocks() {
    }

    private static BlockBehaviour.Properties props(float destroyTime, float resistance) {
        return BlockBehaviour.Properties.m_284310_().m_60913_(destroyTime, resistance);
    }

    private static BlockBehaviour.Properties liquid() {
        return BlockBehaviour.Properties.m_284310_().replaceable().m_60910_().m_60978_(100.0F)
                .m_278166_(PushReaction.DESTROY);
    }

    private static BlockBehaviour.Properties plant() {
        return BlockBehaviour.Properties.m_284310_().replaceable().m_60910_().m_60978_(0.0F)
                .m_278166_(PushReaction.DESTROY);
    }

    private static Block register(String name, Block block) {
        return Registry.m_122965_(BuiltInRegistries.f_256975_, new ResourceLocation(name), block);
    }

    /** A plain block that stands in water (its fluid state is water's source state). */
    private static final class WaterloggedBlock extends Block {
        WaterloggedBlock(BlockBehaviour.Properties properties) {
            super(properties);
        }

        @Override
        public FluidState m_5888_(BlockState state) {
            // Always water's source state and no properties, whereas vanilla seagrass, kelp and
            // bubble column blocks also declare their own properties, such as kelp's age or the
            // column's drag.
            return Fluids.f_76193_.m_76068_(false);
        }
    }
}
