package ru.evvitia.scorecrafted.score;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import ru.evvitia.scorecrafted.network.ScoreNetwork;

public final class ScoreManager {
  public static final int ZOMBIE_POINTS = 10;
  public static final int SPIDER_POINTS = 10;
  public static final int SKELETON_POINTS = 20;
  public static final int CREEPER_POINTS = 30;
  public static final int PASSIVE_OR_SLIME_POINTS = 5;
  public static final int SPAWNER_POINTS = 50;
  public static final int BLOCK_BREAK_POINTS = 1;
  public static final int BLOCK_PLACE_POINTS = 1;
  public static final int CRAFT_POINTS = 1;
  public static final int SMELT_POINTS = 1;
  /**
   * The score becomes floor(score * (1 - value)). At 1.0, 250 drops to 0. At 0.25, 250 would drop
   * to 187.
   */
  public static final double DEATH_LOSS_FRACTION = 1.0;

  private ScoreManager() {}

  public static int getScore(Player player) {
    // Returns 0 when the capability is absent.
    return player.getCapability(ScoreCapability.PLAYER_SCORE).map(IPlayerScore::getScore).orElse(0);
  }

  /**
   * Always syncs server players, even when the capability is absent.
   */
  public static void setScore(Player player, int score) {
    player.getCapability(ScoreCapability.PLAYER_SCORE).ifPresent(data -> data.setScore(score));
    if (player instanceof ServerPlayer serverPlayer) {
      ScoreNetwork.sync(serverPlayer);
    }
  }

  public static void addScore(Player player, int amount) {
    // Ignores non-positive amounts and client-side players. Only server-side changes reach the
    // client through sync.
    if (amount <= 0 || player.m_9236_().f_46443_) {
      return;
    }

    player.getCapability(ScoreCapability.PLAYER_SCORE).ifPresent(data -> data.addScore(amount));
    if (player instanceof ServerPlayer serverPlayer) {
      ScoreNetwork.sync(serverPlayer);
    }
  }

  /**
   * Removes {@link #DEATH_LOSS_FRACTION} of the player's score and sends a regular sync.
   * Returns the score value that was present before the penalty was applied.
   */
  public static int applyDeathPenalty(Player player) {
    final int oldScore = ScoreManager.getScore(player);
    ScoreManager.applyDeathPenaltyWithoutSync(player);
    if (player instanceof ServerPlayer serverPlayer) {
      ScoreNetwork.sync(serverPlayer);
    }
    return oldScore;
  }

  /**
   * Applies the death score penalty without sending a generic sync packet.
   * Callers are responsible for sending the appropriate sync (e.g. via {@code ScoreNetwork.syncDeathSnapshot}).
   */
  public static void applyDeathPenaltyWithoutSync(Player player) {
    final int score = ScoreManager.getScore(player);
    // Math.max guards against a result below 0 when the value exceeds 1.0.
    final int newScore = (int) Math.max(0, Math.floor(score * (1D - DEATH_LOSS_FRACTION)));
    player.getCapability(ScoreCapability.PLAYER_SCORE).ifPresent(data -> data.setScore(newScore));
  }
}
