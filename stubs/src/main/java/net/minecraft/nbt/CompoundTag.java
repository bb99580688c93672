// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
  private final Map<String, Object> values = new HashMap<>();

  public void m_128405_(String key, int value) {
    values.put(key, value);
  }

  public int m_128451_(String key) {
    return values.get(key) instanceof Integer value ? value : 0;
  }

  /**
   * Stores any object, where Minecraft's CompoundTag holds only Tag values.
   */
  public void m_128365_(String key, Object tag) {
    values.put(key, tag);
  }

  public CompoundTag m_128469_(String key) {
    return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
  }
}
