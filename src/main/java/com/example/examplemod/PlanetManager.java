/*
 * Moves a server player between the test planet dimension and the overworld, chosen by a string
 * id. On the way out, a StarTravelEntity the player rides goes with them: it is placed with the
 * player at 0.5, 500, 0.5, set falling and remounted. On the way back, the ride is dismounted and
 * removed, and the player lands on the ground above their respawn point or the world spawn. A star
 * travel block is then given back as an item.
 */
package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class PlanetManager {
    
    /**
     * Any id other than the two matched here does nothing.
     */
    public static void teleportToPlanet(ServerPlayer player, String planetId) {
        if ("test_planet_one".equals(planetId)) {
            teleportToTestPlanetOne(player);
        } else if ("overworld".equals(planetId)) {
            teleportToOverworld(player);
        }
    }
    
    private static void teleportToTestPlanetOne(ServerPlayer player) {
        ServerLevel targetLevel = player.f_8924_.m_129880_(
            TestPlanetOneDimension.LEVEL_KEY
        );
        
        // If the target level can't be found, the player stays where they are and keeps their
        // ride.
        if (targetLevel == null) {
            return;
        }
        
        // The vehicle is read before the teleport so it can be moved after the player; the
        // entity that changing dimension returns is the one remounted.
        Entity vehicle = player.m_20202_();
        StarTravelEntity starEntity = null;
        
        if (vehicle instanceof StarTravelEntity) {
            starEntity = (StarTravelEntity) vehicle;
        }
        
        player.m_8999_(targetLevel, 0.5, 500.0, 0.5, 
                      player.m_146908_(), player.m_146909_());
        
        // The player is remounted only if they rode a StarTravelEntity and the dimension change
        // returned one; otherwise they arrive alone.
        if (starEntity != null && starEntity.m_5489_(targetLevel) instanceof StarTravelEntity moved) {
            moved.m_6034_(0.5, 500.0, 0.5);
            moved.startFalling();
            player.m_20329_(moved);
        }
    }
    
    private static void teleportToOverworld(ServerPlayer player) {
        ServerLevel targetLevel = player.f_8924_.m_129783_();
        
        if (targetLevel == null) {
            return;
        }
        
        Entity vehicle = player.m_20202_();
        StarTravelEntity starEntity = null;
        
        if (vehicle instanceof StarTravelEntity) {
            starEntity = (StarTravelEntity) vehicle;
        }
        
        // 获取玩家的重生点
        BlockPos spawnPos = player.m_8961_();
        
        if (spawnPos == null) {
            // 如果没有重生点，使用默认世界出生点
            spawnPos = targetLevel.m_220360_();
        }
        
        // 在传送前先取消骑乘关系和移除星际穿越实体，完全重置状态
        if (starEntity != null) {
            // 先取消骑乘
            starEntity.m_20153_();
            // 然后移除实体
            starEntity.m_146870_();
        }
        
        // 查找安全的地面高度
        int groundY = findSafeGroundY(targetLevel, spawnPos.m_123341_(), spawnPos.m_123343_());
        
        // 传送到地面上方
        player.m_8999_(targetLevel, spawnPos.m_123341_() + 0.5, groundY + 1, 
                      spawnPos.m_123343_() + 0.5, 
                      player.m_146908_(), player.m_146909_());
        
        // 给予星际穿越方块
        ItemStack blockStack = new ItemStack(DropletInfectionMod.STAR_TRAVEL_BLOCK.get());
        if (!player.m_150109_().m_36054_(blockStack)) {
            // 如果背包满了，掉落在地上
            player.m_36176_(blockStack, false);
        }
    }
    
    /**
     * 查找安全的地面高度
     */
    private static int findSafeGroundY(ServerLevel level, int x, int z) {
        // 从高到低查找第一个非空气方块
        for (int y = level.m_151558_() - 1; y >= level.m_141937_(); y--) {
            // The scan runs from the level's top down to the level minimum.
            BlockPos pos = new BlockPos(x, y, z);
            // Any non-air block counts as ground, so water or leaves also end the scan.
            if (!level.m_8055_(pos).m_60795_()) {
                // The caller adds another 1 to this value, so a top block at y 64 gives 65 here
                // and a landing height of 66.
                return y + 1; // 返回该方块上方一格的位置
            }
        }
        return level.m_5736_(); // 如果找不到，返回海平面高度
    }
}
