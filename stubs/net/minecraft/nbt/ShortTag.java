// Stand-in for Minecraft's ShortTag: an NBT short value.
package net.minecraft.nbt;

public class ShortTag extends NumericTag {
    private final short value;

    private ShortTag(short value) {
        this.value = value;
    }

    /** valueOf */
    public static ShortTag m_129258_(short value) {
        // Always a new tag; Minecraft caches small values.
        return new ShortTag(value);
    }

    @Override
    public byte m_7060_() {
        return TAG_SHORT;
    }

    @Override
    public Number m_8103_() {
        return value;
    }

    @Override
    public String toString() {
        return value + "s";
    }
}
