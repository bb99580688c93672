/*
 * Holds one score that never goes below zero. setScore and deserializeNBT clamp it at 0, and
 * addScore can only raise it, capped at Integer.MAX_VALUE. The value is stored under the NBT key
 * "Score".
 */
package ru.evvitia.scorecrafted.score;

import net.minecraft.nbt.CompoundTag;

public final class PlayerScoreData implements IPlayerScore {
  private static final String SCORE_KEY = "Score";

  private int score;

  @Override
  public int getScore() {
    return score;
  }

  @Override
  public void setScore(int score) {
    this.score = Math.max(0, score);
  }

  @Override
  public void addScore(int amount) {
    // Zero or negative amounts are ignored, so lowering a score has to go through setScore.
    if (amount <= 0) {
      return;
    }

    // The sum is widened to long so it cannot wrap. 2147483640 + 20 = 2147483660, which is clamped
    // to 2147483647.
    final long result = (long) this.score + amount;
    this.score = (int) Math.min(Integer.MAX_VALUE, result);
  }

  @Override
  public CompoundTag serializeNBT() {
    final CompoundTag tag = new CompoundTag();
    tag.m_128405_(SCORE_KEY, this.score);
    return tag;
  }

  @Override
  public void deserializeNBT(CompoundTag tag) {
    this.score = Math.max(0, tag.m_128451_(SCORE_KEY));
  }
}
