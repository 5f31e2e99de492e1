// Stand-in for Minecraft's HolderSet: a set of holders; only the tag-named kind is needed as a type.
package net.minecraft.core;

public interface HolderSet<T> {
    /** A set named by a tag. */
    class Named<T> implements HolderSet<T> {
    }
}
