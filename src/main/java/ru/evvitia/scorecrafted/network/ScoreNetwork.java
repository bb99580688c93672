package ru.evvitia.scorecrafted.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

import ru.evvitia.scorecrafted.ScoreCrafted;
import ru.evvitia.scorecrafted.score.ScoreManager;

public final class ScoreNetwork {
  private static final String PROTOCOL_VERSION = "1";

  /**
   * Both predicates accept only an exact "1", so both sides must run this same protocol version.
   */
  public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
      new ResourceLocation(ScoreCrafted.MOD_ID, "main"),
      () -> PROTOCOL_VERSION,
      version -> PROTOCOL_VERSION.equals(version),
      version -> PROTOCOL_VERSION.equals(version)
  );

  private static int packetId = 0;
  private static boolean registered = false;

  private ScoreNetwork() {}

  /**
   * The registered flag makes repeat calls harmless. Without it a second call would register
   * ScoreSyncPacket again under the next id.
   */
  public static void register() {
    if (registered) {
      return;
    }

    registered = true;
    CHANNEL.registerMessage(packetId++, ScoreSyncPacket.class, ScoreSyncPacket::encode,
        ScoreSyncPacket::decode, ScoreSyncPacket::handle);
  }

  /**
   * Sends a regular score sync (no death snapshot).
   * {@code deathSnapshot} is set to -1, signalling the client to only update the active score.
   */
  public static void sync(ServerPlayer player) {
    // Refreshing the tab-list name makes onTabListName rebuild the "[score] " prefix from the
    // updated value.
    player.refreshTabListName();
    CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new ScoreSyncPacket(ScoreManager.getScore(player), -1));
  }

  /**
   * Sends a death sync containing both the score at death and the new active score after the penalty.
   * The client stores {@code deathScore} for the Death Screen and updates {@code score} for the HUD.
   */
  public static void syncDeathSnapshot(ServerPlayer player, int deathScore, int currentScore) {
    player.refreshTabListName();
    // Argument order matters: the packet takes the current score first and the death snapshot
    // second.
    CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new ScoreSyncPacket(currentScore, deathScore));
  }
}
