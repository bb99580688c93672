package ru.evvitia.scorecrafted.score;

import net.minecraft.nbt.CompoundTag;

/**
 * Capability interface for player score. Stored as NBT on the player entity.
 */
public interface IPlayerScore {
  int getScore();
  void setScore(int score);
  /**
   * PlayerScoreData ignores amounts of zero or less, so lowering a score must go through setScore.
   */
  void addScore(int amount);

  CompoundTag serializeNBT();
  void deserializeNBT(CompoundTag tag);
}
