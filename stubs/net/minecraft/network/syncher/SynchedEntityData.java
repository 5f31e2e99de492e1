// Stand-in for Minecraft's SynchedEntityData: an entity's data items, kept in one declared id -> item map (nothing is sent anywhere).
package net.minecraft.network.syncher;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.world.entity.Entity;

/**
 * Items live in {@link #itemsById}, the only Map field declared here, in definition order
 * (AttributeUtil finds it by reflection). Ids come from one global counter, so ids of a class
 * and its superclasses never collide.
 */
public class SynchedEntityData {

    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final Entity entity;
    private final Map<Integer, DataItem<?>> itemsById = new LinkedHashMap<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    /** Allocates a fresh accessor; called from static initialisers. */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(NEXT_ID.getAndIncrement(), serializer);
    }

    /** Registers an item with its initial value. */
    public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) {
        int id = accessor.m_135015_();
        if (itemsById.containsKey(id)) {
            throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        }
        itemsById.put(id, new DataItem<>(accessor, accessor.m_135016_().m_7020_(value)));
    }

    public <T> T m_135370_(EntityDataAccessor<T> accessor) {
        return item(accessor).m_135403_();
    }

    /** Stores a value, visible to the next get at once; tells the entity when it changed. */
    public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) {
        DataItem<T> item = item(accessor);
        if (!Objects.equals(value, item.m_135403_())) {
            item.m_135397_(accessor.m_135016_().m_7020_(value));
            entity.m_7350_(accessor);
        }
    }

    @SuppressWarnings("unchecked")
    private <T> DataItem<T> item(EntityDataAccessor<T> accessor) {
        DataItem<?> item = itemsById.get(accessor.m_135015_());
        if (item == null) {
            throw new IllegalArgumentException("Unknown data id " + accessor.m_135015_() + " for " + entity);
        }
        return (DataItem<T>) item;
    }

    public static class DataItem<T> {
        private final EntityDataAccessor<T> accessor;
        private T value;

        public DataItem(EntityDataAccessor<T> accessor, T value) {
            this.accessor = accessor;
            this.value = value;
        }

        public EntityDataAccessor<T> m_135396_() {
            return accessor;
        }

        public T m_135403_() {
            return value;
        }

        public void m_135397_(T value) {
            this.value = value;
        }
    }
}
