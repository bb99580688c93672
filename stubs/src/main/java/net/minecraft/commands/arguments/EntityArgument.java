// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public final class EntityArgument implements ArgumentType<String> {
  public static EntityArgument m_91466_() {
    return new EntityArgument();
  }

  public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name)
      throws CommandSyntaxException {
    final ServerPlayer player = context.getSource().server.player(context.getArgument(name, String.class));
    if (player == null) {
      throw new CommandSyntaxException("No player was found");
    }
    return player;
  }

  /**
   * Keeps the word as a plain name, unlike Minecraft, which parses it into an entity selector.
   */
  @Override
  public String parse(String word) {
    return word;
  }
}
