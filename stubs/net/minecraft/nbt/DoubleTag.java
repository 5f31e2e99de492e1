// Stand-in for Minecraft's DoubleTag: an NBT double value.
package net.minecraft.nbt;

/**
 * An NBT double whose valueOf builds a new tag even for zero, which the game caches.
 */
public class DoubleTag extends NumericTag {
    private final double value;

    private DoubleTag(double value) {
        this.value = value;
    }

    /** valueOf */
    public static DoubleTag m_128500_(double value) {
        return new DoubleTag(value);
    }

    @Override
    public byte m_7060_() {
        return TAG_DOUBLE;
    }

    @Override
    public Number m_8103_() {
        return value;
    }

    @Override
    public String toString() {
        return value + "d";
    }
}
