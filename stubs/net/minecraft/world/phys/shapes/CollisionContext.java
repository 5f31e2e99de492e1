// Stand-in for Minecraft's CollisionContext: who is asking for a shape (only the empty context exists here).
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    /** empty: a context with no entity. */
    static CollisionContext m_82749_() {
        return Empty.INSTANCE;
    }

    /** The context used when no entity asks. */
    final class Empty implements CollisionContext {
        static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }
}
