// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
  private Component tabListDisplayName;

  public ServerPlayer(Level level, String name) {
    super(level, name);
  }

  /**
   * Stores the name only; Forge's ServerPlayer also sends a changed name to all clients.
   */
  public void refreshTabListName() {
    final PlayerEvent.TabListNameFormat event = new PlayerEvent.TabListNameFormat(this);
    MinecraftForge.EVENT_BUS.post(event);
    tabListDisplayName = event.getDisplayName();
  }

  public Component getTabListDisplayName() {
    return tabListDisplayName;
  }
}
