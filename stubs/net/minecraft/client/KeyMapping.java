// Stand-in for Minecraft's KeyMapping: a named key whose held-down state is set by hand.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private boolean down;

    public KeyMapping(String name) {
        this.name = name;
    }

    /** isDown. */
    public boolean m_90857_() {
        return down;
    }

    /** Stand-in: hold or release the key. */
    public void setDown(boolean down) {
        this.down = down;
    }

    /** Stand-in: the key's name. */
    public String name() {
        return name;
    }
}
