/*
 * Places mod structure templates into a server level near a given position. trySpawnStructure
 * rolls whether to place anything, then whether to place bigeyes or one of the two yanhua
 * templates. Small structures go through spawnStructure at the column's surface height. bigeyes
 * goes through spawnBigeyesStructure, which searches for a spot at least BIGEYES_CHUNK_RADIUS
 * chunks from every position recorded in StructureSpawnData and records the new spot after
 * placing. Both paths use a random rotation and no mirroring, and they catch exceptions from
 * placement, log them and return false.
 */
package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

/**
 * 尝试放置NBT结构
 */
public class StructureSpawner {
    // 小型结构ID
    public static final ResourceLocation YANHUA_1 = new ResourceLocation("dropletinfection", "yanhua_1");
    public static final ResourceLocation YANHUA_2 = new ResourceLocation("dropletinfection", "yanhua_2");
    
    // 大型结构ID
    public static final ResourceLocation BIGEYES = new ResourceLocation("dropletinfection", "bigeyes");
    
    // 生成结果概率（80%概率生成，20%概率不生成）
    public static final double SPAWN_CHANCE = 0.8;
    
    // 大型结构生成概率（25%）
    public static final double BIGEYES_SPAWN_CHANCE = 0.25;
    
    // bigeyes结构生成时的最小间隔（以区块为单位）
    public static final int BIGEYES_CHUNK_RADIUS = 4;
    
    // 寻找有效生成点的最大尝试次数
    public static final int BIGEYES_SEARCH_ATTEMPTS = 32;
    
    /**
     * 尝试在指定位置生成随机结构
     * @param level 服务端世界
     * @param pos 生成位置
     * @param random 随机数生成器
     * @return 是否成功生成结构
     */
    public static boolean trySpawnStructure(ServerLevel level, BlockPos pos, RandomSource random) {
        // 基本生成概率检查
        if (random.m_188500_() > SPAWN_CHANCE) {
            // Each m_188500_ draw is in [0,1). Draws above 0.8 stop here, so about 80% of calls go
            // on. A quarter of those try bigeyes, about 20% of all calls, and that attempt can
            // still fail on spacing. The remaining 60% place a small structure.
            return false;
        }
        
        // 检查是否应该生成大型结构
        if (random.m_188500_() < BIGEYES_SPAWN_CHANCE) {
            return spawnBigeyesStructure(level, pos, random);
        }
        
        // 生成小型结构
        ResourceLocation structureId = random.m_188499_() ? YANHUA_1 : YANHUA_2;
        // A fair coin picks between the two small templates, about 30% of all calls each.
        return spawnStructure(level, pos, structureId, random);
    }
    
    /**
     * 在指定位置生成小型结构
     * @param level 服务端世界
     * @param pos 生成位置
     * @param structureId 结构ID
     * @param random 随机数生成器
     * @return 是否成功生成结构
     */
    public static boolean spawnStructure(ServerLevel level, BlockPos pos, ResourceLocation structureId, RandomSource random) {
        // A template id that cannot be found returns false with a warning instead of throwing.
        StructureTemplate template = level.m_215082_().m_230407_(structureId).orElse(null);
        if (template == null) {
            DropletInfectionMod.LOGGER.warn("无法找到结构: " + structureId);
            return false;
        }
        
        // 随机旋转
        Rotation rotation = Rotation.values()[random.m_188503_(Rotation.values().length)];
        
        // 设置放置参数
        StructurePlaceSettings settings = new StructurePlaceSettings()
                .m_74379_(rotation)
                .m_74377_(Mirror.NONE)
                .m_74392_(false)
                .m_163782_(false);
        
        // 调整生成位置，确保不会陷入地面
        BlockPos adjustedPos = alignToGround(level, pos);
        
        // 放置结构
        try {
            // adjustedPos is passed as both position arguments. The catch turns any placement
            // exception into a false result, so it never reaches the caller.
            template.m_230328_(level, adjustedPos, adjustedPos, settings, random, 2);
            return true;
        } catch (Exception e) {
            DropletInfectionMod.LOGGER.error("生成结构失败: " + structureId, e);
            return false;
        }
    }
    
    /**
     * 在指定位置生成大型结构bigeyes
     * @param level 服务端世界
     * @param pos 初始生成位置
     * @param random 随机数生成器
     * @return 是否成功生成结构
     */
    public static boolean spawnBigeyesStructure(ServerLevel level, BlockPos pos, RandomSource random) {
        // Checked before the saved data is fetched, so a missing template never touches the stored
        // positions.
        StructureTemplate template = level.m_215082_().m_230407_(BIGEYES).orElse(null);
        if (template == null) {
            DropletInfectionMod.LOGGER.warn("无法找到大型结构: " + BIGEYES);
            return false;
        }
        
        // 获取存储的结构数据
        StructureSpawnData spawnData = StructureSpawnData.get(level);
        
        // 寻找合适的生成位置
        BlockPos spawnPos = findValidBigeyesPosition(level, pos, spawnData, random);
        // Null means the starting spot and all 32 fallback points were within 4 chunks of a
        // recorded bigeyes.
        if (spawnPos == null) {
            DropletInfectionMod.LOGGER.debug("未找到合适的大型结构生成位置，原位置: " + pos);
            return false;
        }
        
        // 随机旋转
        Rotation rotation = Rotation.values()[random.m_188503_(Rotation.values().length)];
        
        // 设置放置参数
        StructurePlaceSettings settings = new StructurePlaceSettings()
                .m_74379_(rotation)
                .m_74377_(Mirror.NONE)
                .m_74392_(false)
                .m_163782_(false);
        
        // 放置结构
        try {
            // The position is recorded only after placement returns without throwing, so a failed
            // placement leaves no entry. The recorded point is the ground-aligned search result,
            // which later distance checks compare against.
            template.m_230328_(level, spawnPos, spawnPos, settings, random, 2);
            
            // 保存生成位置，必须保存地面位置
            spawnData.addBigeyes(spawnPos.m_7949_());
            
            DropletInfectionMod.LOGGER.info("成功生成大型结构bigeyes于: " + spawnPos);
            return true;
        } catch (Exception e) {
            DropletInfectionMod.LOGGER.error("生成大型结构失败: " + BIGEYES, e);
            return false;
        }
    }
    
    /**
     * 调整生成位置到地面
     * @param level 服务端世界
     * @param pos 原始位置
     * @return 调整后的位置
     */
    private static BlockPos alignToGround(ServerLevel level, BlockPos pos) {
        // Only the x and z of pos are kept; its y is replaced by the WORLD_SURFACE height of that
        // column.
        int y = level.m_6924_(Heightmap.Types.WORLD_SURFACE, pos.m_123341_(), pos.m_123343_());
        return new BlockPos(pos.m_123341_(), y, pos.m_123343_());
    }
    
    /**
     * 寻找一个合适的位置来生成大型结构bigeyes
     * @param level 服务端世界
     * @param initialPos 初始位置
     * @param spawnData 数据存储对象
     * @param random 随机数生成器
     * @return 一个合适的位置，如果无法找到则返回null
     */
    private static BlockPos findValidBigeyesPosition(ServerLevel level, BlockPos initialPos, 
                                                   StructureSpawnData spawnData, RandomSource random) {
        // 首先尝试在初始位置生成
        BlockPos groundPos = alignToGround(level, initialPos);
        // The ground spot under the given position is tried first, so the search only runs when it
        // is too close.
        if (!spawnData.isTooCloseToExistingBigeyes(groundPos, BIGEYES_CHUNK_RADIUS)) {
            return groundPos;
        }
        
        // 如果初始位置不合适，尝试在其他位置寻找合适的位置
        for (int i = 0; i < BIGEYES_SEARCH_ATTEMPTS; i++) {
            // 在逐渐增大的圆形区域内寻找
            int radiusChunks = 1 + (i / 8); // 每8次尝试增加一次搜索半径
            // Every 8 attempts make one ring: i*45 steps around the circle and up to 44 degrees of
            // jitter is added. Angles past 360 simply wrap in cos and sin. The radius is 1 chunk
            // for i 0 to 7 and 2 for 8 to 15, reaching 4 for 24 to 31.
            int angle = (i * 45) + random.m_188503_(45); // 每次尝试增加方向的角度
            
            // 计算新位置
            int offsetX = (int)Math.round(radiusChunks * 16 * Math.cos(Math.toRadians(angle)));
            // Example: i=9 gives radius 2 (32 blocks) and angle 405 plus jitter. At 405, which is
            // 45 degrees, both offsets are round(22.63) = 23.
            int offsetZ = (int)Math.round(radiusChunks * 16 * Math.sin(Math.toRadians(angle)));
            
            // Offsets are taken from groundPos, and the surface height is read again at the new
            // column, so sloped terrain gets its own y.
            BlockPos nearbyGroundPos = alignToGround(
                level, 
                groundPos.m_7918_(offsetX, 0, offsetZ)
            );
            
            // 检查是否和已有bigeyes距离合适
            if (!spawnData.isTooCloseToExistingBigeyes(nearbyGroundPos, BIGEYES_CHUNK_RADIUS)) {
                return nearbyGroundPos;
            }
        }
        
        // 如果无法找到合适位置，返回null
        return null;
    }
}
