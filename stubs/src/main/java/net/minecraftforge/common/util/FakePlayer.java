// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.common.util;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class FakePlayer extends ServerPlayer {
  public FakePlayer(Level level, String name) {
    super(level, name);
  }
}
