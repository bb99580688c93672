// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.common.util;

public interface INBTSerializable<T> {
  T serializeNBT();

  void deserializeNBT(T tag);
}
