// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.LazyOptional;

public final class Capability<T> {
  boolean registered;

  public boolean isRegistered() {
    return registered;
  }

  public <R> LazyOptional<R> orEmpty(Capability<R> toCheck, LazyOptional<T> instance) {
    return this == toCheck ? instance.cast() : LazyOptional.empty();
  }
}
