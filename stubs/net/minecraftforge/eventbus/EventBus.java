// Stand-in for Forge's EventBus: calls listeners in registration order for each posted event they accept.
package net.minecraftforge.eventbus;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class EventBus implements IEventBus {
    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class)) {
                continue;
            }
            if (Modifier.isStatic(method.getModifiers()) != isClass) {
                continue;
            }
            Class<?>[] params = method.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                throw new IllegalArgumentException("@SubscribeEvent method " + method + " must take exactly one Event");
            }
            method.setAccessible(true);
            Object instance = isClass ? null : target;
            Class<?> eventType = params[0];
            listeners.add(event -> {
                if (!eventType.isInstance(event)) {
                    return;
                }
                try {
                    method.invoke(instance, event);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException re) {
                        throw re;
                    }
                    if (cause instanceof Error err) {
                        throw err;
                    }
                    throw new RuntimeException(cause);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    /**
     * The event type of a lambda or method reference is not recoverable by reflection, so the
     * consumer is tried once per event class: a ClassCastException thrown by the lambda's own
     * bridge (the event is not its type) marks that class as "not for me" from then on. The
     * bridge's frame is hidden on current JDKs, so the top frame is then this bus itself. Any
     * other exception propagates. Each class is tried once, so the JIT never drops the trace.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        String lambdaClass = consumer.getClass().getName();
        Map<Class<?>, Boolean> accepts = new HashMap<>();
        listeners.add(event -> {
            Boolean known = accepts.get(event.getClass());
            if (Boolean.FALSE.equals(known)) {
                return;
            }
            try {
                ((Consumer<Event>) consumer).accept(event);
                accepts.put(event.getClass(), Boolean.TRUE);
            } catch (ClassCastException e) {
                StackTraceElement[] trace = e.getStackTrace();
                String top = trace.length == 0 ? "" : trace[0].getClassName();
                if (known != null || (!top.equals(lambdaClass) && !top.equals(EventBus.class.getName()))) {
                    throw e;
                }
                accepts.put(event.getClass(), Boolean.FALSE);
            }
        });
    }

    /** Calls every listener; nothing cancels an event here, so false. */
    @Override
    public boolean post(Event event) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.accept(event);
        }
        return false;
    }

    private interface Listener {
        void accept(Event event);
    }
}
