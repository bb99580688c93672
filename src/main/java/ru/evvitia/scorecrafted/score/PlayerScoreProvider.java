package ru.evvitia.scorecrafted.score;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Attached to each player in ScoreEvents.attachPlayerScore. Holds one PlayerScoreData and saves it
 * with the player.
 */
public final class PlayerScoreProvider implements ICapabilitySerializable<CompoundTag> {
  private final PlayerScoreData data = new PlayerScoreData();
  private LazyOptional<IPlayerScore> optional = LazyOptional.of(() -> data);

  @Override
  public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
    return ScoreCapability.PLAYER_SCORE.orEmpty(cap, optional);
  }

  @Override
  public CompoundTag serializeNBT() {
    return data.serializeNBT();
  }

  @Override
  public void deserializeNBT(CompoundTag tag) {
    data.deserializeNBT(tag);
  }

  /**
   * Called when the player's capabilities are invalidated, so no one keeps using the old data. A
   * fresh one serves reviveCaps.
   */
  public void invalidate() {
    optional.invalidate();
    optional = LazyOptional.of(() -> data);
  }
}
