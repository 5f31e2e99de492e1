// Stand-in for Minecraft's SoundType: a block's sound set (a name only; nothing is played).
package net.minecraft.world.level.block;

public class SoundType {
    /** stone */
    public static final SoundType f_56742_ = new SoundType("stone");
    /** slime block */
    public static final SoundType f_56750_ = new SoundType("slime_block");
    /** vine */
    public static final SoundType f_56760_ = new SoundType("vine");

    private final String name;

    /** Stand-in constructor: a named sound set. */
    public SoundType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "SoundType{" + name + "}";
    }
}
