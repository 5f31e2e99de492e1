// Stand-in for Minecraft's EntityDataSerializers: the serializer constants entity data items are typed with.
package net.minecraft.network.syncher;

public class EntityDataSerializers {

    public static final EntityDataSerializer<Byte> f_135027_ = new Plain<>("byte");
    public static final EntityDataSerializer<Integer> f_135028_ = new Plain<>("int");
    public static final EntityDataSerializer<Float> f_135029_ = new Plain<>("float");
    public static final EntityDataSerializer<Boolean> f_135035_ = new Plain<>("boolean");

    private EntityDataSerializers() {
    }

    /**
     * Holds only a name; Minecraft's serializers also write and read network values.
     */
    private static final class Plain<T> implements EntityDataSerializer<T> {
        private final String name;

        Plain(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "EntityDataSerializer[" + name + "]";
        }
    }
}
