// Stand-in for Forge's FluidType: the Forge-side description of a fluid (kept as given; nothing is simulated).
package net.minecraftforge.fluids;

public class FluidType {
    private final Properties properties;

    public FluidType(Properties properties) {
        this.properties = properties;
    }

    /** Stand-in getter for the properties this type was made with. */
    public Properties properties() {
        return properties;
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
