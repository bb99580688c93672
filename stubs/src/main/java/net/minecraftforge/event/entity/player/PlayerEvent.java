// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class PlayerEvent {
  public record Clone(Player getEntity, Player getOriginal, boolean isWasDeath) {}

  public record PlayerLoggedInEvent(Player getEntity) {}

  public record PlayerRespawnEvent(Player getEntity) {}

  public record ItemCraftedEvent(Player getEntity, ItemStack getCrafting) {}

  /**
   * Holds only the player, whereas Forge's event also exposes the smelted stack.
   */
  public record ItemSmeltedEvent(Player getEntity) {}

  public static class TabListNameFormat {
    private final Player player;
    private Component displayName;

    public TabListNameFormat(Player player) {
      this.player = player;
    }

    public Player getEntity() {
      return player;
    }

    public Component getDisplayName() {
      return displayName;
    }

    public void setDisplayName(Component displayName) {
      this.displayName = displayName;
    }
  }
}
