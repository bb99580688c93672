// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.common.util;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public final class LazyOptional<T> {
  /**
   * The supplier runs on every orElse, ifPresent or mapped read, whereas Forge resolves it once
   * and caches the value.
   */
  private Supplier<T> supplier;

  private LazyOptional(Supplier<T> supplier) {
    this.supplier = supplier;
  }

  public static <T> LazyOptional<T> of(Supplier<T> supplier) {
    return new LazyOptional<>(supplier);
  }

  public static <T> LazyOptional<T> empty() {
    return new LazyOptional<>(null);
  }

  public boolean isPresent() {
    return supplier != null;
  }

  public <U> LazyOptional<U> map(Function<T, U> mapper) {
    return isPresent() ? of(() -> mapper.apply(orElse(null))) : empty();
  }

  public T orElse(T other) {
    return isPresent() ? supplier.get() : other;
  }

  public void ifPresent(Consumer<T> consumer) {
    if (isPresent()) {
      consumer.accept(supplier.get());
    }
  }

  public void invalidate() {
    supplier = null;
  }

  @SuppressWarnings("unchecked")
  public <X> LazyOptional<X> cast() {
    return (LazyOptional<X>) this;
  }
}
