// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.event.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEvent {
  public record BreakEvent(BlockState getState, Player getPlayer) {}

  public record EntityPlaceEvent(Entity getEntity) {}
}
