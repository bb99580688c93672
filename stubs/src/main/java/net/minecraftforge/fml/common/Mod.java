// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import net.minecraftforge.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
  String value();

  /**
   * Unlike Forge, no element here has a default.
   */
  @Retention(RetentionPolicy.RUNTIME)
  @interface EventBusSubscriber {
    String modid();
    Bus bus();
    Dist[] value();

    enum Bus { FORGE, MOD }
  }
}
