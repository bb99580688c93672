// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class IEventBus {
  private final List<Consumer<Object>> listeners = new ArrayList<>();

  public void register(Class<?> type) {
    for (final Method method : type.getMethods()) {
      if (Modifier.isStatic(method.getModifiers()) && method.isAnnotationPresent(SubscribeEvent.class)) {
        listeners.add(event -> {
          if (method.getParameterTypes()[0].isInstance(event)) {
            try {
              method.invoke(null, event);
            } catch (IllegalAccessException | InvocationTargetException e) {
              throw new IllegalStateException(e.getCause());
            }
          }
        });
      }
    }
  }

  @SuppressWarnings("unchecked")
  public <T> void addListener(Consumer<T> listener) {
    // Gives every posted event to this listener and swallows any ClassCastException, even one
    // thrown inside it, whereas Forge filters by event type.
    listeners.add(event -> {
      try {
        listener.accept((T) event);
      } catch (ClassCastException notItsEvent) {
      }
    });
  }

  public void post(Object event) {
    for (final Consumer<Object> listener : listeners) {
      listener.accept(event);
    }
  }
}
