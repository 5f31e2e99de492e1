// Stand-in for Minecraft's BlockPos: an immutable block position with neighbour and offset helpers.
package net.minecraft.core;

public class BlockPos extends Vec3i {

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    /** containing: the block that holds the point (floors each coordinate). */
    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** offset */
    public BlockPos m_7918_(int dx, int dy, int dz) {
        if (dx == 0 && dy == 0 && dz == 0) {
            return this;
        }
        return new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
    }

    /** above */
    public BlockPos m_7494_() {
        return m_7918_(0, 1, 0);
    }

    /** below */
    public BlockPos m_7495_() {
        return m_7918_(0, -1, 0);
    }

    /** north (z - 1) */
    public BlockPos m_122012_() {
        return m_7918_(0, 0, -1);
    }

    /** south (z + 1) */
    public BlockPos m_122019_() {
        return m_7918_(0, 0, 1);
    }

    /** east (x + 1) */
    public BlockPos m_122029_() {
        return m_7918_(1, 0, 0);
    }

    /** west (x - 1) */
    public BlockPos m_122024_() {
        return m_7918_(-1, 0, 0);
    }

    /** relative: one step along the direction. */
    public BlockPos m_121945_(Direction direction) {
        return m_7918_(direction.m_122429_(), direction.m_122430_(), direction.m_122431_());
    }

    /** immutable: positions here are always immutable. */
    public BlockPos m_7949_() {
        return this;
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + m_123341_() + ", y=" + m_123342_() + ", z=" + m_123343_() + "}";
    }
}
