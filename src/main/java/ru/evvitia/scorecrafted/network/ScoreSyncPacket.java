package ru.evvitia.scorecrafted.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import ru.evvitia.scorecrafted.client.ClientScoreState;

/**
 * Carries two pieces of score information from server to client:
 * <ul>
 *   <li>{@code score} — the player's current active score</li>
 *   <li>{@code deathScore} — score snapshot at the moment of death; {@code -1} means "no snapshot / not a death sync"</li>
 * </ul>
 */
public final class ScoreSyncPacket {
  private final int score;
  private final int deathScore; // -1 = not a death snapshot

  /**
   * Score is clamped here and again in ClientScoreState.receive. deathScore is kept as-is, because
   * -1 is meaningful.
   */
  public ScoreSyncPacket(int score, int deathScore) {
    this.score = Math.max(0, score);
    this.deathScore = deathScore;
  }

  public static void encode(ScoreSyncPacket message, FriendlyByteBuf buffer) {
    buffer.m_130130_(message.score);
    buffer.m_130130_(message.deathScore + 1); // shift by 1 so that -1 encodes as 0
  }

  public static ScoreSyncPacket decode(FriendlyByteBuf buffer) {
    final int score = buffer.m_130242_();
    // Decoding goes back through the constructor, so a decoded score is clamped to 0 as well.
    final int deathScore = buffer.m_130242_() - 1; // shift back; 0 becomes -1
    return new ScoreSyncPacket(score, deathScore);
  }

  public static void handle(ScoreSyncPacket message, Supplier<NetworkEvent.Context> supplier) {
    final NetworkEvent.Context context = supplier.get();
    // ClientScoreState is updated inside enqueueWork, on the queued work rather than directly in
    // the handler.
    context.enqueueWork(() -> ClientScoreState.receive(message.score, message.deathScore));
    context.setPacketHandled(true);
  }
}
