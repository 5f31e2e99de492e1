// Stand-in for Forge's ModLoader: finds and constructs the @Mod class, wires subscribers, fills registers, posts setup events.
package net.minecraftforge.fml;

import net.minecraft.client.Minecraft;
import net.minecraft.server.Bootstrap;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.ClasspathScanner;
import net.minecraftforge.registries.DeferredRegister;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public final class ModLoader {
    private static final byte[] MOD_MARK = "Lnet/minecraftforge/fml/common/Mod;".getBytes(StandardCharsets.UTF_8);
    private static final byte[] SUBSCRIBER_MARK =
            "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;".getBytes(StandardCharsets.UTF_8);

    private static boolean loaded;

    private ModLoader() {
    }

    /** Loads the mods once; later calls do nothing. */
    public static synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        Bootstrap.m_135870_();

        List<Class<?>> modClasses = new ArrayList<>();
        List<Class<?>> subscribers = new ArrayList<>();
        for (String name : annotatedClassNames()) {
            Class<?> type = loadQuietly(name);
            if (type == null) {
                continue;
            }
            if (type.isAnnotationPresent(Mod.class)) {
                modClasses.add(type);
            }
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                subscribers.add(type);
            }
        }
        if (modClasses.isEmpty()) {
            // Throws when no @Mod class is found, whereas Forge can start with no mods.
            throw new IllegalStateException("No @Mod class found on the class path");
        }

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> modClass : modClasses) {
            construct(modClass);
        }
        // One process is both sides here, so client-only subscribers are registered too.
        for (Class<?> subscriber : subscribers) {
            Mod.EventBusSubscriber info = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            IEventBus bus = info.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS;
            bus.register(subscriber);
        }

        // Registers are filled by a direct call, where Forge fills them from RegisterEvent posted
        // on the mod bus.
        DeferredRegister.fillAll();

        modBus.post(new EntityAttributeCreationEvent());
        // Common setup runs here on one thread; Forge dispatches it to mods in parallel.
        modBus.post(new FMLCommonSetupEvent());
        // Client setup is posted unconditionally, whereas Forge posts it only on the physical
        // client.
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new RegisterShadersEvent(Minecraft.m_91087_().m_91098_()));
    }

    /** Names of the classes whose class file names @Mod or @Mod.EventBusSubscriber (checked again after loading). */
    private static TreeSet<String> annotatedClassNames() {
        TreeSet<String> names = new TreeSet<>();
        // Candidates come from a search of raw class-file bytes for the annotation descriptors,
        // not from Forge's mod-file annotation scan data.
        ClasspathScanner.forEachFile(
                name -> name.endsWith(".class") && !name.startsWith("META-INF/") && !name.endsWith("module-info.class"),
                (name, bytes) -> {
                    if (contains(bytes, MOD_MARK) || contains(bytes, SUBSCRIBER_MARK)) {
                        names.add(name.substring(0, name.length() - ".class".length()).replace('/', '.'));
                    }
                });
        return names;
    }

    private static Class<?> loadQuietly(String name) {
        try {
            return Class.forName(name, false, ModLoader.class.getClassLoader());
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    private static Object construct(Class<?> modClass) {
        try {
            Constructor<?> constructor;
            try {
                constructor = modClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (NoSuchMethodException e) {
                constructor = modClass.getDeclaredConstructor(FMLJavaModLoadingContext.class);
                constructor.setAccessible(true);
                return constructor.newInstance(FMLJavaModLoadingContext.get());
            }
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException re) {
                throw re;
            }
            if (cause instanceof Error err) {
                throw err;
            }
            throw new IllegalStateException("Constructing " + modClass.getName() + " failed", cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct " + modClass.getName(), e);
        }
    }

    private static boolean contains(byte[] haystack, byte[] needle) {
        outer:
        for (int i = 0; i <= haystack.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (haystack[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }
}
