/*
 * Per-level saved data holding the positions where bigeyes structures were placed, so the spacing
 * check still works after a reload. get fetches or creates the instance under DATA_NAME, using
 * load when saved data exists and the no-arg constructor otherwise. load and m_7176_ mirror each
 * other over a "bigeyes" list of compound tags with x, y and z ints. addBigeyes records a position
 * and marks the data through m_77762_, and isTooCloseToExistingBigeyes scans every stored
 * position.
 */
package com.example.examplemod;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * 用于保存大型结构生成信息到世界数据
 */
public class StructureSpawnData extends SavedData {
    private static final String DATA_NAME = "dropletinfection_structure_spawns";
    
    // 存储已生成的bigeyes结构位置
    private final Set<BlockPos> bigeyesPositions = new HashSet<>();
    
    public static StructureSpawnData load(CompoundTag nbt) {
        StructureSpawnData data = new StructureSpawnData();
        // Type 10 reads the list as compound elements; a missing key gives an empty list, so a
        // fresh tag loads with no positions.
        ListTag bigeyesList = nbt.m_128437_("bigeyes", 10); // 10 = CompoundTag类型
        
        for (int i = 0; i < bigeyesList.size(); i++) {
            CompoundTag posTag = bigeyesList.m_128728_(i);
            BlockPos pos = new BlockPos(
                posTag.m_128451_("x"),
                posTag.m_128451_("y"),
                posTag.m_128451_("z")
            );
            // The set drops duplicates, so a position saved twice loads as one entry.
            data.bigeyesPositions.add(pos);
        }
        
        return data;
    }
    
    @Override
    public CompoundTag m_7176_(CompoundTag nbt) {
        ListTag bigeyesList = new ListTag();
        
        for (BlockPos pos : bigeyesPositions) {
            CompoundTag posTag = new CompoundTag();
            posTag.m_128405_("x", pos.m_123341_());
            posTag.m_128405_("y", pos.m_123342_());
            posTag.m_128405_("z", pos.m_123343_());
            bigeyesList.add(posTag);
        }
        
        nbt.m_128365_("bigeyes", bigeyesList);
        return nbt;
    }
    
    public static StructureSpawnData get(ServerLevel level) {
        return level.m_8895_().m_164861_(
            StructureSpawnData::load,
            StructureSpawnData::new,
            DATA_NAME
        );
    }
    
    /**
     * 添加一个bigeyes生成位置，并标记数据需要保存
     */
    public void addBigeyes(BlockPos pos) {
        // 存储地面位置
        bigeyesPositions.add(pos.m_7949_());
        // Without this mark the new position would only live in memory and would not be written
        // out with the level.
        m_77762_();
    }
    
    /**
     * 检查给定位置附近是否有已生成的bigeyes
     * @param pos 要检查的位置
     * @param chunkRadius 检查半径（以区块为单位）
     * @return 如果附近有已生成的bigeyes则返回true
     */
    public boolean isTooCloseToExistingBigeyes(BlockPos pos, int chunkRadius) {
        // Example: chunkRadius 4 gives 64 blocks and radiusSquared 4096. The squared 3D distance
        // is compared against this, so no square root is needed, and a point exactly 64 blocks
        // away counts as far enough. With no stored positions the loop never runs and the result
        // is false.
        int blockRadius = chunkRadius * 16;
        int radiusSquared = blockRadius * blockRadius;
        
        for (BlockPos existingPos : bigeyesPositions) {
            if (existingPos.m_123331_(pos) < radiusSquared) {
                return true;
            }
        }
        
        return false;
    }
}
