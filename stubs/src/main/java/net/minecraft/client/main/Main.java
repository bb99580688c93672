// Stand-in for the Minecraft 1.20.1 client with Forge 47: a console that plays one player.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Reads one action per line from standard input and prints the frame's text, the tab name and the
 * chat after each one, whereas Minecraft's Main parses launch options and starts the game window.
 */
public final class Main {
  public static void main(String[] args) throws Exception {
    FMLJavaModLoadingContext.load();
    final String name = args.length > 0 ? args[0] : "Steve";
    final IntegratedServer server = new IntegratedServer(name);
    final Minecraft client = Minecraft.m_91087_();
    ServerPlayer player = server.join(name);
    final PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
    final BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    for (String line; (line = in.readLine()) != null; ) {
      final String[] words = line.trim().split(" +");
      List<String> chat = List.of();
      try {
        switch (words[0]) {
          case "kill" -> {
            final Entity direct = words.length > 2 && words[2].equals("arrow") ? new Projectile(server.level, player) : player;
            post(new LivingDeathEvent(mob(words[1], server.level), new DamageSource(direct, player)));
          }
          case "break" -> post(new BlockEvent.BreakEvent(
              new BlockState(words[1].equals("spawner") ? Blocks.f_50085_ : Blocks.f_50069_), player));
          case "place" -> post(new BlockEvent.EntityPlaceEvent(player));
          case "craft" -> post(new PlayerEvent.ItemCraftedEvent(player, new ItemStack(Integer.parseInt(words[1]))));
          case "smelt" -> post(new PlayerEvent.ItemSmeltedEvent(player));
          case "die" -> {
            post(new LivingDeathEvent(player, new DamageSource(null, null)));
            client.f_91080_ = new DeathScreen();
          }
          case "respawn" -> {
            player = server.respawn(name, true);
            client.f_91080_ = null;
          }
          case "return" -> player = server.respawn(name, false);
          case "relog" -> {
            server.leave(name);
            player = server.join(name);
          }
          default -> {
            if (!line.startsWith("/")) {
              throw new IllegalArgumentException();
            }
            chat = server.command(name, line.substring(1));
          }
        }
      } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
        out.println("unknown action: " + line);
      }
      client.frame().drawn.forEach(out::println);
      out.println("tab: " + player.getTabListDisplayName().getString());
      chat.forEach(message -> out.println("chat: " + message));
    }
  }

  private static void post(Object event) {
    MinecraftForge.EVENT_BUS.post(event);
  }

  private static LivingEntity mob(String name, Level level) {
    return switch (name) {
      case "zombie" -> new Zombie(level);
      case "skeleton" -> new Skeleton(level);
      case "creeper" -> new Creeper(level);
      case "spider" -> new Spider(level);
      case "slime" -> new Slime(level);
      case "cow" -> new Animal(level);
      default -> new LivingEntity(level);
    };
  }
}
