// Stand-in for Minecraft's Component: chat text, literal or translatable, read back as a plain string.
package net.minecraft.network.chat;

public interface Component {
    /**
     * The plain text: a literal's text, or a translatable's key followed by " " and each
     * argument's string.
     */
    String getString();

    /** literal */
    static MutableComponent m_237113_(String text) {
        return MutableComponent.literal(text);
    }

    /** translatable */
    static MutableComponent m_237115_(String key) {
        return MutableComponent.translatable(key, new Object[0]);
    }

    /** translatable with arguments */
    static MutableComponent m_237110_(String key, Object... args) {
        return MutableComponent.translatable(key, args);
    }
}
