// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.Map;

public final class CapabilityManager {
  private static final Map<String, Capability<?>> CAPABILITIES = new HashMap<>();

  @SuppressWarnings("unchecked")
  public static <T> Capability<T> get(CapabilityToken<T> token) {
    return (Capability<T>) byName(((ParameterizedType) token.getClass().getGenericSuperclass()).getActualTypeArguments()[0].getTypeName());
  }

  static Capability<?> byName(String name) {
    return CAPABILITIES.computeIfAbsent(name, key -> new Capability<>());
  }
}
