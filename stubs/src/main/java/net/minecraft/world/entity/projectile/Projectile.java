// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Projectile extends Entity {
  private final Entity owner;

  public Projectile(Level level, Entity owner) {
    super(level);
    this.owner = owner;
  }

  public Entity m_19749_() {
    return owner;
  }
}
