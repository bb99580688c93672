/*
 * Holds the capability handle for IPlayerScore, taken from CapabilityManager by type token, and
 * the id that ScoreEvents uses when attaching the score provider to players.
 */
package ru.evvitia.scorecrafted.score;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

import ru.evvitia.scorecrafted.ScoreCrafted;

public final class ScoreCapability {
  public static final Capability<IPlayerScore> PLAYER_SCORE = CapabilityManager.get(new CapabilityToken<>() {});
  public static final ResourceLocation ID = new ResourceLocation(ScoreCrafted.MOD_ID, "player_score");

  private ScoreCapability() {}
}
