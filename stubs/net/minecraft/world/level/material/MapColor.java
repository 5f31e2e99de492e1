// Stand-in for Minecraft's MapColor: a block's colour on maps (a value only).
package net.minecraft.world.level.material;

public final class MapColor {
    /** A map colour the mod picks; its identity does not matter. */
    public static final MapColor f_283784_ = new MapColor(29, 0x191919);

    private final int id;
    private final int color;

    private MapColor(int id, int color) {
        this.id = id;
        this.color = color;
    }

    @Override
    public String toString() {
        return "MapColor{" + id + ", #" + Integer.toHexString(color) + "}";
    }
}
