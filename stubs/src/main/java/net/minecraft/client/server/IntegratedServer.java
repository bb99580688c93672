// Stand-in for the integrated server of Minecraft 1.20.1 with Forge 47.
package net.minecraft.client.server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class IntegratedServer {
  public final Level level = new Level(false);
  private final String host;
  private final Map<String, ServerPlayer> players = new HashMap<>();
  /**
   * Saved data lives only in this map; Minecraft writes player data into the world's playerdata
   * files.
   */
  private final Map<String, CompoundTag> saved = new HashMap<>();
  private final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();

  public IntegratedServer(String host) {
    this.host = host;
    MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
  }

  public ServerPlayer player(String name) {
    return players.get(name);
  }

  public ServerPlayer join(String name) {
    final ServerPlayer player = new ServerPlayer(level, name);
    player.deserializeCaps(saved.getOrDefault(name, new CompoundTag()));
    return enter(player, name, new PlayerEvent.PlayerLoggedInEvent(player));
  }

  public void leave(String name) {
    final ServerPlayer player = players.remove(name);
    saved.put(name, player.serializeCaps());
    player.invalidateCaps();
  }

  public ServerPlayer respawn(String name, boolean wasDeath) {
    final ServerPlayer original = players.get(name);
    final ServerPlayer player = new ServerPlayer(level, name);
    original.invalidateCaps();
    MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, original, wasDeath));
    return enter(player, name, new PlayerEvent.PlayerRespawnEvent(player));
  }

  private ServerPlayer enter(ServerPlayer player, String name, Object event) {
    players.put(name, player);
    if (name.equals(host)) {
      Minecraft.m_91087_().f_91074_ = player;
    }
    MinecraftForge.EVENT_BUS.post(event);
    return player;
  }

  public List<String> command(String name, String line) {
    final CommandSourceStack source = new CommandSourceStack(this, players.get(name), name.equals(host) ? 4 : 0);
    try {
      commands.execute(line, source);
    } catch (CommandSyntaxException e) {
      source.feedback.add(e.getMessage());
    }
    return source.feedback;
  }
}
