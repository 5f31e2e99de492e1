// Stand-in for Forge's FluidType: the Forge-side description of a fluid (not kept; nothing is simulated).
package net.minecraftforge.fluids;

public class FluidType {
    public FluidType(Properties properties) {
    }

    public static final class Properties {
        private Properties() {
        }

        /** create: default properties. */
        public static Properties create() {
            return new Properties();
        }
    }
}
