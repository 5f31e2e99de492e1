// Stand-in for Minecraft's KeyMapping: a key that is never held here.
package net.minecraft.client;

public class KeyMapping {
    /** isDown. */
    public boolean m_90857_() {
        return false;
    }
}
