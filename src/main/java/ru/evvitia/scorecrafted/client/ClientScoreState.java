package ru.evvitia.scorecrafted.client;

/**
 * Client-side copy of the local player's score. It only changes when a ScoreSyncPacket arrives.
 */
public final class ClientScoreState {
  private static int score = 0;
  /** Score snapshot from the latest player death, or -1 when no snapshot is available. */
  private static int lastDeathScore = -1;

  private ClientScoreState() {}

  public static int getScore() {
    return score;
  }

  public static int getLastDeathScore() {
    return lastDeathScore;
  }

  /**
   * A negative deathSnapshot keeps the previous snapshot, so regular syncs such as the one on
   * respawn never erase the death-screen value.
   */
  public static void receive(int newScore, int deathSnapshot) {
    score = Math.max(0, newScore);
    if (deathSnapshot >= 0) {
      lastDeathScore = deathSnapshot;
    }
  }

  public static void clearDeathSnapshot() {
    lastDeathScore = -1;
  }
}
