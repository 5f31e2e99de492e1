// Stand-in for Minecraft's HolderSet: a set of holders; only the tag-named kind is needed as a type.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.tags.TagKey;

public interface HolderSet<T> {
    /** The holders in the set. */
    List<Holder<T>> contents();

    /** A set named by a tag. */
    class Named<T> implements HolderSet<T> {
        private final TagKey<T> key;
        private final List<Holder<T>> contents;

        public Named(TagKey<T> key, List<Holder<T>> contents) {
            this.key = key;
            this.contents = new ArrayList<>(contents);
        }

        public TagKey<T> key() {
            return key;
        }

        @Override
        public List<Holder<T>> contents() {
            return List.copyOf(contents);
        }
    }
}
