// Stand-in for Minecraft's EntityDataSerializer: identifies the value type of a synched data item (compared by identity).
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {

    /** Copies a value when it is stored; values here are immutable, so the same object. */
    default T m_7020_(T value) {
        return value;
    }
}
