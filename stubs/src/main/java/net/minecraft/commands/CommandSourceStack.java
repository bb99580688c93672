// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
  public final IntegratedServer server;
  /**
   * Minecraft's CommandSourceStack has no such list; feedback collects here instead of reaching
   * chat.
   */
  public final List<String> feedback = new ArrayList<>();
  private final ServerPlayer player;
  private final int permissionLevel;

  public CommandSourceStack(IntegratedServer server, ServerPlayer player, int permissionLevel) {
    this.server = server;
    this.player = player;
    this.permissionLevel = permissionLevel;
  }

  public boolean m_6761_(int level) {
    return permissionLevel >= level;
  }

  public ServerPlayer m_81375_() throws CommandSyntaxException {
    return player;
  }

  public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
    feedback.add(message.get().getString());
  }
}
