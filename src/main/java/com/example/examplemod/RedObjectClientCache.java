/*
 * Keeps one static list of block positions shared by every caller. getPositions hands out copies,
 * so only the methods here change the list.
 */
package com.example.examplemod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;

public class RedObjectClientCache {
    private static final List<BlockPos> positions = new ArrayList<>();

    public static List<BlockPos> getPositions() {
        return new ArrayList<>(positions);
    }

    public static void setPositions(List<BlockPos> newPositions) {
        positions.clear();
        positions.addAll(newPositions);
    }

    public static void clear() {
        positions.clear();
    }

    /**
     * Skips a position that is already held, while setPositions copies its input as it is,
     * duplicates included.
     */
    public static void addPosition(BlockPos pos) {
        if (!positions.contains(pos)) {
            positions.add(pos);
        }
    }

    public static void removePosition(BlockPos pos) {
        positions.remove(pos);
    }
}
