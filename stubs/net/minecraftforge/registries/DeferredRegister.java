// Stand-in for Forge's DeferredRegister: queues named suppliers; the loader runs them in registry order.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class DeferredRegister<T> {
    private static final List<DeferredRegister<?>> ON_BUS = new ArrayList<>();

    private final ForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<?>, Supplier<?>> entries = new LinkedHashMap<>();
    private boolean filled;

    private DeferredRegister(ForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) {
        return new DeferredRegister<>((ForgeRegistry<T>) registry, modid);
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modid) {
        return new DeferredRegister<>(ForgeRegistry.forKey(key), modid);
    }

    /** Queues the entry; the supplier is not called until the loader fills the registers. */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        if (filled) {
            throw new IllegalStateException("Cannot register new entries to DeferredRegister after it was filled");
        }
        ResourceLocation id = new ResourceLocation(modid, name);
        RegistryObject<I> object = new RegistryObject<>(id);
        for (RegistryObject<?> existing : entries.keySet()) {
            if (existing.getId().equals(id)) {
                throw new IllegalArgumentException("Duplicate registration " + name);
            }
        }
        entries.put(object, supplier);
        return object;
    }

    /** Hooks this register onto the mod bus: the loader's registry pass will fill it. */
    public void register(IEventBus bus) {
        if (!ON_BUS.contains(this)) {
            ON_BUS.add(this);
        }
    }

    /**
     * Stand-in for the registry pass: fills every register hooked onto a bus, in the order blocks,
     * fluid types, fluids, items, entity types, block-entity types, particle types, biomes, then the rest.
     */
    public static void fillAll() {
        List<DeferredRegister<?>> pending = new ArrayList<>(ON_BUS);
        pending.sort(Comparator.comparingInt(DeferredRegister::rank));
        for (DeferredRegister<?> register : pending) {
            register.fill();
        }
    }

    @SuppressWarnings("unchecked")
    private void fill() {
        if (filled) {
            return;
        }
        filled = true;
        for (Map.Entry<RegistryObject<?>, Supplier<?>> entry : entries.entrySet()) {
            T value = (T) entry.getValue().get();
            if (value == null) {
                throw new IllegalStateException("Supplier for " + entry.getKey().getId() + " returned null");
            }
            registry.register(entry.getKey().getId(), value);
            ((RegistryObject<T>) entry.getKey()).set(value);
        }
    }

    private int rank() {
        ResourceKey<?> key = registry.getRegistryKey();
        Object[] order = {Registries.f_256747_, ForgeRegistries.Keys.FLUID_TYPES, Registries.f_256808_,
                Registries.f_256913_, Registries.f_256939_, Registries.f_256922_, Registries.f_256890_,
                Registries.f_256952_};
        for (int i = 0; i < order.length; i++) {
            if (order[i].equals(key)) {
                return i;
            }
        }
        return order.length;
    }
}
