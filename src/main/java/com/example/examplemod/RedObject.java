package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

/**
 * 红色色块 - 只记录一个方块位置
 *
 * Saved as x, y and z ints, the way StructureSpawnData keeps its positions.
 */
public class RedObject {
    private final int x;
    private final int y;
    private final int z;

    public RedObject(BlockPos pos) {
        this.x = pos.m_123341_();
        this.y = pos.m_123342_();
        this.z = pos.m_123343_();
    }

    public BlockPos getPos() {
        return new BlockPos(x, y, z);
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("x", x);
        tag.m_128405_("y", y);
        tag.m_128405_("z", z);
        return tag;
    }

    /**
     * Missing keys read as 0, so a damaged entry loads as the origin.
     */
    public static RedObject load(CompoundTag tag) {
        return new RedObject(new BlockPos(
            tag.m_128451_("x"),
            tag.m_128451_("y"),
            tag.m_128451_("z")
        ));
    }
}
