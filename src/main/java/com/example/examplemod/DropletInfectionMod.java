/*
 * Creates the mod's deferred registers and fills them, through static fields, with its blocks,
 * fluids, items, entity types, block entity type and particle type. The constructor lets two biome
 * classes add to the biome register, attaches each register to the mod bus and adds the setup,
 * attribute, command and server-start listeners. Field suppliers run only when each registry event
 * fires, so fields can refer to one another through suppliers whatever their declaration order.
 * Entity types go through monster() and entity(), registerAttributes pairs living types with
 * attributes, and ClientModEvents binds renderers, model layers and the data flow shader.
 */
package com.example.examplemod;

import com.example.examplemod.client.ProceduralTextureModel;
import com.example.examplemod.client.ProceduralTextureRenderer;
import com.example.examplemod.entity.client.BrainlessInfectedZombieModel;
import com.example.examplemod.entity.client.InfectedZombieRenderer;
import com.example.examplemod.entity.client.TestEntityModel;
import com.example.examplemod.entity.client.TestEntityRenderer;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * 飞沫感染 主类
 *
 * 注册所有方块、流体、物品、实体、方块实体、粒子和生态域，并接上属性、网络、指令和客户端渲染。
 */
@Mod(DropletInfectionMod.MODID)
public class DropletInfectionMod {

    public static final String MODID = "dropletinfection";
    /**
     * Shared logger; DataFlowShaderManager reports a failed data_flow shader load through it.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(DropletInfectionMod.class);

    // ==================== 注册器 ====================
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    public static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, MODID);
    public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(ForgeRegistries.FLUIDS, MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, MODID);
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, MODID);
    /**
     * Biomes use the vanilla registry key Registries.f_256952_ rather than a ForgeRegistries
     * entry; VirusLandBiome and TestPlanetOneBiome add their entries from the constructor before
     * this register is attached.
     */
    public static final DeferredRegister<Biome> BIOMES = DeferredRegister.create(Registries.f_256952_, MODID);

    // ==================== 方块 ====================
    public static final RegistryObject<Block> STAR_TRAVEL_BLOCK = BLOCKS.register("star_travel_block",
            () -> new StarTravelBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_)));
    // 不可见方块，由方块实体渲染器画出星空
    public static final RegistryObject<Block> STAR_FIELD_BLOCK = BLOCKS.register("star_field_block",
            () -> new StarFieldBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_()));
    /**
     * These blocks take no properties argument; each class sets its own in its no-argument
     * constructor, as InfectedDirtBlock copies dirt's.
     */
    public static final RegistryObject<Block> UNKNOWN_INFECTED_BLOCK = BLOCKS.register("unknown_infected_block", UnknownInfectedBlock::new);
    public static final RegistryObject<Block> VIRUS_VINE = BLOCKS.register("virus_vine", VirusVineBlock::new);
    public static final RegistryObject<Block> VIRUS_VEIN = BLOCKS.register("virus_vein", VirusVeinBlock::new);
    public static final RegistryObject<Block> AN_YI_GUO_BLOCK = BLOCKS.register("an_yi_guo_block", AnYiGuoBlock::new);
    public static final RegistryObject<Block> PUPIL_BLOCK = BLOCKS.register("pupil_block", PupilBlock::new);
    public static final RegistryObject<Block> INFECTED_GRASS_BLOCK = BLOCKS.register("infected_grass_block", InfectedGrassBlock::new);
    public static final RegistryObject<Block> INFECTED_DIRT_BLOCK = BLOCKS.register("infected_dirt_block", InfectedDirtBlock::new);
    public static final RegistryObject<Block> INFECTED_STONE_BLOCK = BLOCKS.register("infected_stone_block", InfectedStoneBlock::new);
    public static final RegistryObject<Block> INFECTED_EYE_BLOCK = BLOCKS.register("infected_eye_block", InfectedEyeBlock::new);
    public static final RegistryObject<Block> INFECTED_EYE_STEM_BLOCK = BLOCKS.register("infected_eye_stem_block", InfectedEyeStemBlock::new);
    public static final RegistryObject<Block> INFECTED_GRASS_PLANT = BLOCKS.register("infected_grass_plant", InfectedGrassPlant::new);

    // ==================== 病毒流体 ====================
    public static final RegistryObject<FluidType> VIRUS_FLUID_TYPE = FLUID_TYPES.register("virus_fluid",
            () -> new FluidType(FluidType.Properties.create()));
    /**
     * Source and flowing fluids each get their own properties object from virusFluidProperties();
     * both reach the fluid type, each other and VIRUS_FLUID_BLOCK through suppliers, so the cycle
     * resolves only when a supplier is read after registration.
     */
    public static final RegistryObject<FlowingFluid> VIRUS_FLUID_SOURCE = FLUIDS.register("virus_fluid",
            () -> new ForgeFlowingFluid.Source(virusFluidProperties()));
    public static final RegistryObject<FlowingFluid> VIRUS_FLUID_FLOWING = FLUIDS.register("flowing_virus_fluid",
            () -> new ForgeFlowingFluid.Flowing(virusFluidProperties()));
    // 感染者把水类方块替换成它
    public static final RegistryObject<LiquidBlock> VIRUS_FLUID_BLOCK = BLOCKS.register("virus_fluid_block",
            () -> new LiquidBlock(() -> VIRUS_FLUID_SOURCE.get(), BlockBehaviour.Properties.m_60926_(Blocks.f_49990_)));

    // ==================== 物品 ====================
    public static final RegistryObject<Item> STAR_TRAVEL_BLOCK_ITEM = ITEMS.register("star_travel_block",
            () -> new BlockItem(STAR_TRAVEL_BLOCK.get(), new Item.Properties()));
    /**
     * Only star_travel_block and an_yi_guo_block receive BlockItems; the other blocks in BLOCKS
     * have no item registered in this class.
     */
    public static final RegistryObject<Item> AN_YI_GUO_BLOCK_ITEM = ITEMS.register("an_yi_guo_block",
            () -> new BlockItem(AN_YI_GUO_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> RED_OBJECT_PLACER = ITEMS.register("red_object_placer",
            () -> new RedObjectPlacerItem(new Item.Properties()));

    // ==================== 实体 ====================
    public static final RegistryObject<EntityType<AdvancedEntity>> ADVANCED_ENTITY = monster("advanced_entity", AdvancedEntity::new);
    /**
     * monster() makes each of these a MONSTER-category type with the zombie-sized 0.6 by 1.95 box;
     * the factory is stored and called whenever an instance is created.
     */
    public static final RegistryObject<EntityType<InfectedZombie>> INFECTED_ZOMBIE = monster("infected_zombie", InfectedZombie::new);
    /**
     * The factory builds the GeckoLib subclass, so the GeoEntityRenderer bound in ClientModEvents
     * can draw every entity of this type, while its attributes come from BrainlessCreature.
     */
    public static final RegistryObject<EntityType<BrainlessInfectedZombie>> BRAINLESS_INFECTED_ZOMBIE = monster("brainless_infected_zombie", BrainlessInfectedZombie::new);
    public static final RegistryObject<EntityType<InfectedVillager>> INFECTED_VILLAGER = monster("infected_villager", InfectedVillager::new);
    public static final RegistryObject<EntityType<InfectedVindicator>> INFECTED_VINDICATOR = monster("infected_vindicator", InfectedVindicator::new);

    /**
     * Blob sizes double at each step, 1.02, 2.04 and 4.08 blocks, each a cube.
     */
    public static final RegistryObject<EntityType<SmallInfectionBlob>> SMALL_INFECTION_BLOB =
            entity("small_infection_blob", SmallInfectionBlob::new, MobCategory.MONSTER, 1.02f, 1.02f);
    public static final RegistryObject<EntityType<MediumInfectionBlob>> MEDIUM_INFECTION_BLOB =
            entity("medium_infection_blob", MediumInfectionBlob::new, MobCategory.MONSTER, 2.04f, 2.04f);
    public static final RegistryObject<EntityType<LargeInfectionBlob>> LARGE_INFECTION_BLOB =
            entity("large_infection_blob", LargeInfectionBlob::new, MobCategory.MONSTER, 4.08f, 4.08f);

    public static final RegistryObject<EntityType<SpreaderEntity>> SPREADER = monster("spreader", SpreaderEntity::new);
    public static final RegistryObject<EntityType<TestEntity>> TEST_ENTITY = monster("test_entity", TestEntity::new);
    public static final RegistryObject<EntityType<ProceduralTextureEntity>> PROCEDURAL_TEXTURE_ENTITY = monster("procedural_texture_entity", ProceduralTextureEntity::new);

    /**
     * Each mother tier is its own type and class, with its own attributes entry and a
     * ZombieRenderer on the client.
     */
    public static final RegistryObject<EntityType<MindMotherTier1>> MIND_MOTHER_TIER1 = monster("mind_mother_tier1", MindMotherTier1::new);
    public static final RegistryObject<EntityType<MindMotherTier2>> MIND_MOTHER_TIER2 = monster("mind_mother_tier2", MindMotherTier2::new);
    public static final RegistryObject<EntityType<MindMotherTier3>> MIND_MOTHER_TIER3 = monster("mind_mother_tier3", MindMotherTier3::new);
    public static final RegistryObject<EntityType<MindMotherTier4>> MIND_MOTHER_TIER4 = monster("mind_mother_tier4", MindMotherTier4::new);
    public static final RegistryObject<EntityType<MindMotherTier5>> MIND_MOTHER_TIER5 = monster("mind_mother_tier5", MindMotherTier5::new);

    public static final RegistryObject<EntityType<SummonMotherTier1>> SUMMON_MOTHER_TIER1 = monster("summon_mother_tier1", SummonMotherTier1::new);
    public static final RegistryObject<EntityType<SummonMotherTier2>> SUMMON_MOTHER_TIER2 = monster("summon_mother_tier2", SummonMotherTier2::new);
    public static final RegistryObject<EntityType<SummonMotherTier3>> SUMMON_MOTHER_TIER3 = monster("summon_mother_tier3", SummonMotherTier3::new);
    public static final RegistryObject<EntityType<SummonMotherTier4>> SUMMON_MOTHER_TIER4 = monster("summon_mother_tier4", SummonMotherTier4::new);
    public static final RegistryObject<EntityType<SummonMotherTier5>> SUMMON_MOTHER_TIER5 = monster("summon_mother_tier5", SummonMotherTier5::new);

    public static final RegistryObject<EntityType<OverlordMotherTier1>> OVERLORD_MOTHER_TIER1 = monster("overlord_mother_tier1", OverlordMotherTier1::new);
    public static final RegistryObject<EntityType<OverlordMotherTier2>> OVERLORD_MOTHER_TIER2 = monster("overlord_mother_tier2", OverlordMotherTier2::new);
    public static final RegistryObject<EntityType<OverlordMotherTier3>> OVERLORD_MOTHER_TIER3 = monster("overlord_mother_tier3", OverlordMotherTier3::new);
    public static final RegistryObject<EntityType<OverlordMotherTier4>> OVERLORD_MOTHER_TIER4 = monster("overlord_mother_tier4", OverlordMotherTier4::new);
    public static final RegistryObject<EntityType<OverlordMotherTier5>> OVERLORD_MOTHER_TIER5 = monster("overlord_mother_tier5", OverlordMotherTier5::new);

    public static final RegistryObject<EntityType<StarTravelEntity>> STAR_TRAVEL_ENTITY =
            entity("star_travel_entity", StarTravelEntity::new, MobCategory.MISC, 1.2f, 1.8f);
    /**
     * A 0.25 cube in MISC; DropletEntity extends plain Entity, so it takes no attributes entry,
     * and the client binds NoopRenderer to it.
     */
    public static final RegistryObject<EntityType<DropletEntity>> DROPLET =
            entity("droplet", DropletEntity::new, MobCategory.MISC, 0.25f, 0.25f);

    // ==================== 方块实体 ====================
    public static final RegistryObject<BlockEntityType<StarFieldBlockEntity>> STAR_FIELD_BLOCK_ENTITY = BLOCK_ENTITY_TYPES.register("star_field",
            () -> BlockEntityType.Builder.m_155273_(StarFieldBlockEntity::new, STAR_FIELD_BLOCK.get()).m_58966_(null));

    // ==================== 粒子 ====================
    public static final RegistryObject<SimpleParticleType> INFECTION_PARTICLE = PARTICLE_TYPES.register("infection_particle",
            () -> new SimpleParticleType(false));

    /**
     * Runs once as the mod loads: biome entries are added first so they are inside BIOMES when it
     * is attached, then every register is attached, then the listeners are added.
     */
    public DropletInfectionMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        VirusLandBiome.register(BIOMES);
        TestPlanetOneBiome.register(BIOMES);

        // Attaching a DeferredRegister makes its suppliers run during the matching registry event;
        // a register left unattached leaves its RegistryObjects empty, and get() on them fails.
        BLOCKS.register(modEventBus);
        FLUID_TYPES.register(modEventBus);
        FLUIDS.register(modEventBus);
        ITEMS.register(modEventBus);
        ENTITY_TYPES.register(modEventBus);
        BLOCK_ENTITY_TYPES.register(modEventBus);
        PARTICLE_TYPES.register(modEventBus);
        BIOMES.register(modEventBus);

        // Setup and attributes are loading events on the mod bus; command registration and server
        // start are game events, so they go on MinecraftForge.EVENT_BUS.
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::registerAttributes);
        MinecraftForge.EVENT_BUS.addListener(this::registerCommands);
        MinecraftForge.EVENT_BUS.addListener(this::onServerStarting);
    }

    /**
     * 是否为感染阵营的生物
     */
    public static boolean isInfectedCreature(LivingEntity entity) {
        // Membership rests only on the InfectedEntity marker; DropletEntity skips such mobs, so a
        // new infected type must implement it to be spared.
        return entity instanceof InfectedEntity;
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers StarTravelNetwork::register to the main thread after the parallel
        // setup work rather than running it concurrently.
        event.enqueueWork(StarTravelNetwork::register);
    }

    private void registerCommands(RegisterCommandsEvent event) {
        // The dispatcher comes from each event, so the commands are added again every time the
        // event fires.
        ModCommands.register(event.getDispatcher());
    }

    /**
     * 服务器启动时就建立世界数据，创建世界界面选的难度落在这个世界里
     */
    private void onServerStarting(ServerStartingEvent event) {
        // The returned data is discarded; the call exists only so the world data is created at
        // server start.
        InfectionWorldData.get(event.getServer().m_129783_());
    }

    /**
     * 每个活体类型的属性：各类自己声明的静态方法（按类名调用，子类的 m_34328_ 会隐藏僵尸的）
     */
    private void registerAttributes(EntityAttributeCreationEvent event) {
        // Each builder is turned into its final form by m_22265_; DROPLET, which extends plain
        // Entity, needs no entry here.
        event.put(ADVANCED_ENTITY.get(), AdvancedEntity.m_34328_().m_22265_());
        event.put(INFECTED_ZOMBIE.get(), InfectedZombie.m_34328_().m_22265_());
        // Called through BrainlessCreature although the type holds BrainlessInfectedZombie: the
        // subclass declares no m_34328_ and inherits this static one, which starts from
        // Zombie.m_34328_ and sets Attributes.f_22276_ to 20.
        event.put(BRAINLESS_INFECTED_ZOMBIE.get(), BrainlessCreature.m_34328_().m_22265_());
        event.put(INFECTED_VILLAGER.get(), InfectedVillager.m_34328_().m_22265_());
        event.put(INFECTED_VINDICATOR.get(), InfectedVindicator.m_34328_().m_22265_());

        // These classes name their builder createAttributes instead of m_34328_.
        event.put(SMALL_INFECTION_BLOB.get(), SmallInfectionBlob.createAttributes().m_22265_());
        event.put(MEDIUM_INFECTION_BLOB.get(), MediumInfectionBlob.createAttributes().m_22265_());
        event.put(LARGE_INFECTION_BLOB.get(), LargeInfectionBlob.createAttributes().m_22265_());
        event.put(SPREADER.get(), SpreaderEntity.createAttributes().m_22265_());
        event.put(TEST_ENTITY.get(), TestEntity.createAttributes().m_22265_());
        event.put(PROCEDURAL_TEXTURE_ENTITY.get(), ProceduralTextureEntity.createAttributes().m_22265_());

        // A static call is resolved by the class name written, so each tier gets the m_34328_ its
        // own class declares or inherits; writing a superclass here would give that class's
        // attributes instead.
        event.put(MIND_MOTHER_TIER1.get(), MindMotherTier1.m_34328_().m_22265_());
        event.put(MIND_MOTHER_TIER2.get(), MindMotherTier2.m_34328_().m_22265_());
        event.put(MIND_MOTHER_TIER3.get(), MindMotherTier3.m_34328_().m_22265_());
        event.put(MIND_MOTHER_TIER4.get(), MindMotherTier4.m_34328_().m_22265_());
        event.put(MIND_MOTHER_TIER5.get(), MindMotherTier5.m_34328_().m_22265_());

        event.put(SUMMON_MOTHER_TIER1.get(), SummonMotherTier1.m_34328_().m_22265_());
        event.put(SUMMON_MOTHER_TIER2.get(), SummonMotherTier2.m_34328_().m_22265_());
        event.put(SUMMON_MOTHER_TIER3.get(), SummonMotherTier3.m_34328_().m_22265_());
        event.put(SUMMON_MOTHER_TIER4.get(), SummonMotherTier4.m_34328_().m_22265_());
        event.put(SUMMON_MOTHER_TIER5.get(), SummonMotherTier5.m_34328_().m_22265_());

        event.put(OVERLORD_MOTHER_TIER1.get(), OverlordMotherTier1.m_34328_().m_22265_());
        event.put(OVERLORD_MOTHER_TIER2.get(), OverlordMotherTier2.m_34328_().m_22265_());
        event.put(OVERLORD_MOTHER_TIER3.get(), OverlordMotherTier3.m_34328_().m_22265_());
        event.put(OVERLORD_MOTHER_TIER4.get(), OverlordMotherTier4.m_34328_().m_22265_());
        event.put(OVERLORD_MOTHER_TIER5.get(), OverlordMotherTier5.m_34328_().m_22265_());
    }

    /**
     * 僵尸体型（0.6 x 1.95）的怪物类型
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> monster(String name, EntityType.EntityFactory<T> factory) {
        // Shares the 0.6 by 1.95 box and MONSTER category; other sizes call entity() directly.
        return entity(name, factory, MobCategory.MONSTER, 0.6f, 1.95f);
    }

    private static <T extends Entity> RegistryObject<EntityType<T>> entity(String name, EntityType.EntityFactory<T> factory,
                                                                           MobCategory category, float width, float height) {
        // The builder is made inside the supplier, so nothing about the type exists before the
        // entity registry event; the registry name is passed to m_20712_ unchanged.
        return ENTITY_TYPES.register(name,
                () -> EntityType.Builder.m_20704_(factory, category).m_20699_(width, height).m_20712_(name));
    }

    private static ForgeFlowingFluid.Properties virusFluidProperties() {
        // Every link is a supplier because this runs inside the source and flowing suppliers, when
        // some of these registry objects may still be empty; reading them eagerly there could
        // fail.
        return new ForgeFlowingFluid.Properties(() -> VIRUS_FLUID_TYPE.get(), () -> VIRUS_FLUID_SOURCE.get(), () -> VIRUS_FLUID_FLOWING.get())
                .block(() -> VIRUS_FLUID_BLOCK.get());
    }

    /**
     * 客户端：实体渲染器、方块实体渲染器、模型层和着色器
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {

        /**
         * value = Dist.CLIENT keeps this class, and the renderer classes it references, from
         * loading on a dedicated server.
         */
        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(ADVANCED_ENTITY.get(), AdvancedEntityRenderer::new);
            event.registerEntityRenderer(INFECTED_ZOMBIE.get(), InfectedZombieRenderer::new);
            // GeoEntityRenderer needs an entity implementing GeoEntity, as BrainlessInfectedZombie
            // does; each renderer construction gets a new model.
            event.registerEntityRenderer(BRAINLESS_INFECTED_ZOMBIE.get(),
                    ctx -> new GeoEntityRenderer<>(ctx, new BrainlessInfectedZombieModel()));
            event.registerEntityRenderer(INFECTED_VILLAGER.get(), ZombieRenderer::new);
            event.registerEntityRenderer(INFECTED_VINDICATOR.get(), ZombieRenderer::new);

            // NoopRenderer draws nothing, so these blobs get no model on screen.
            event.registerEntityRenderer(SMALL_INFECTION_BLOB.get(), NoopRenderer::new);
            event.registerEntityRenderer(MEDIUM_INFECTION_BLOB.get(), NoopRenderer::new);
            event.registerEntityRenderer(LARGE_INFECTION_BLOB.get(), NoopRenderer::new);
            event.registerEntityRenderer(SPREADER.get(), SpreaderRenderer::new);
            event.registerEntityRenderer(TEST_ENTITY.get(), TestEntityRenderer::new);
            event.registerEntityRenderer(PROCEDURAL_TEXTURE_ENTITY.get(), ProceduralTextureRenderer::new);

            event.registerEntityRenderer(MIND_MOTHER_TIER1.get(), ZombieRenderer::new);
            event.registerEntityRenderer(MIND_MOTHER_TIER2.get(), ZombieRenderer::new);
            event.registerEntityRenderer(MIND_MOTHER_TIER3.get(), ZombieRenderer::new);
            event.registerEntityRenderer(MIND_MOTHER_TIER4.get(), ZombieRenderer::new);
            event.registerEntityRenderer(MIND_MOTHER_TIER5.get(), ZombieRenderer::new);
            event.registerEntityRenderer(SUMMON_MOTHER_TIER1.get(), ZombieRenderer::new);
            event.registerEntityRenderer(SUMMON_MOTHER_TIER2.get(), ZombieRenderer::new);
            event.registerEntityRenderer(SUMMON_MOTHER_TIER3.get(), ZombieRenderer::new);
            event.registerEntityRenderer(SUMMON_MOTHER_TIER4.get(), ZombieRenderer::new);
            event.registerEntityRenderer(SUMMON_MOTHER_TIER5.get(), ZombieRenderer::new);
            event.registerEntityRenderer(OVERLORD_MOTHER_TIER1.get(), ZombieRenderer::new);
            event.registerEntityRenderer(OVERLORD_MOTHER_TIER2.get(), ZombieRenderer::new);
            event.registerEntityRenderer(OVERLORD_MOTHER_TIER3.get(), ZombieRenderer::new);
            event.registerEntityRenderer(OVERLORD_MOTHER_TIER4.get(), ZombieRenderer::new);
            event.registerEntityRenderer(OVERLORD_MOTHER_TIER5.get(), ZombieRenderer::new);

            event.registerEntityRenderer(STAR_TRAVEL_ENTITY.get(), StarTravelEntityRenderer::new);
            event.registerEntityRenderer(DROPLET.get(), NoopRenderer::new);

            // STAR_FIELD_BLOCK is built with m_60955_ and noted as invisible; StarFieldRenderer
            // draws its block entity with the data flow shader or a fallback cube.
            event.registerBlockEntityRenderer(STAR_FIELD_BLOCK_ENTITY.get(), StarFieldRenderer::new);
        }

        @SubscribeEvent
        public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
            // Supplies the body layers, under each model's LAYER_LOCATION, for the test and
            // procedural texture models whose renderers are bound in registerRenderers.
            event.registerLayerDefinition(TestEntityModel.LAYER_LOCATION, TestEntityModel::createBodyLayer);
            event.registerLayerDefinition(ProceduralTextureModel.LAYER_LOCATION, ProceduralTextureModel::createBodyLayer);
        }

        @SubscribeEvent
        public static void registerShaders(RegisterShadersEvent event) {
            // This is the mod-bus hookup DataFlowShaderManager expects; until this event loads the
            // shader, isShaderReady() stays false.
            DataFlowShaderManager.onRegisterShaders(event);
        }
    }
}
