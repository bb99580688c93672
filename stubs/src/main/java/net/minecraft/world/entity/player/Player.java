// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
  private final String name;

  public Player(Level level, String name) {
    super(level);
    this.name = name;
  }

  /**
   * Literal name only; Minecraft adds team formatting.
   */
  public Component m_5446_() {
    return Component.m_237113_(name);
  }
}
