/*
 * Registers /score when Forge fires RegisterCommandsEvent. The bare literal replies to its source
 * player with that player's score from ScoreManager.getScore. The set branch is limited to sources
 * at OPERATOR_LEVEL or above; it reads a player and a non-negative integer, stores the value with
 * ScoreManager.setScore and replies with both.
 */
package ru.evvitia.scorecrafted.command;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import ru.evvitia.scorecrafted.score.ScoreManager;

/**
 * The /score command: "/score" tells the player their score, "/score set <player> <value>" lets an
 * operator set one.
 */
public final class ScoreCommand {
  /**
   * A source below this level does not see the set branch at all, so a non-operator's "score set
   * Alex 7" fails as an unknown command rather than as a permission error.
   */
  private static final int OPERATOR_LEVEL = 2;

  private ScoreCommand() {}

  @SubscribeEvent
  public static void registerCommands(RegisterCommandsEvent event) {
    event.getDispatcher().register(Commands.m_82127_("score")
        .executes(context -> {
          final ServerPlayer player = context.getSource().m_81375_();
          context.getSource().m_288197_(() -> Component.m_237110_("scorecrafted.command.score",
              player.m_5446_(), ScoreManager.getScore(player)), false);
          return Command.SINGLE_SUCCESS;
        })
        .then(Commands.m_82127_("set")
            .requires(source -> source.m_6761_(OPERATOR_LEVEL))
            .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                .then(Commands.m_82129_("value", IntegerArgumentType.integer(0))
                    .executes(context -> {
                      final ServerPlayer player = EntityArgument.m_91474_(context, "player");
                      final int value = IntegerArgumentType.getInteger(context, "value");
                      // setScore also syncs the new score to the player's client and tab list.
                      ScoreManager.setScore(player, value);
                      // The reply reuses the parsed value instead of reading the score back.
                      context.getSource().m_288197_(() -> Component.m_237110_("scorecrafted.command.set",
                          player.m_5446_(), value), true);
                      return Command.SINGLE_SUCCESS;
                    })))));
  }
}
