/*
 * Runs the mod inside an IntegratedServer and the Minecraft client singleton, with Steve as host.
 * Each test builds a fresh server and joins Steve, then posts Forge events or sends commands. It
 * checks three results: ScoreManager's score, the text client.frame() collects from render events,
 * and tab-list names. The client screen and ClientScoreState are shared between tests, so
 * joinWorld clears them first.
 */
package ru.evvitia.scorecrafted;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.nbt.CompoundTag;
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.evvitia.scorecrafted.client.ClientScoreState;
import ru.evvitia.scorecrafted.score.PlayerScoreData;
import ru.evvitia.scorecrafted.score.ScoreCapability;
import ru.evvitia.scorecrafted.score.ScoreManager;

/** Plays Steve, the player whose client runs here, on a server with the mod loaded as Forge loads it. */
class ScoreCraftedTest {
  private final Minecraft client = Minecraft.m_91087_();
  private IntegratedServer server;
  private Level level;
  private ServerPlayer steve;

  @BeforeEach
  void joinWorld() throws Exception {
    // Loading comes before the server is built. Its constructor posts RegisterCommandsEvent, and
    // join builds a ServerPlayer whose Entity constructor posts AttachCapabilitiesEvent, so
    // listeners must be on the bus by then.
    FMLJavaModLoadingContext.load();
    client.f_91080_ = null;
    ClientScoreState.clearDeathSnapshot();
    server = new IntegratedServer("Steve");
    level = server.level;
    steve = server.join("Steve");
  }

  /** Points Steve earns from the event. */
  private int gained(Object event) {
    final int before = ScoreManager.getScore(steve);
    MinecraftForge.EVENT_BUS.post(event);
    return ScoreManager.getScore(steve) - before;
  }

  private static LivingDeathEvent death(LivingEntity target, Entity direct, Entity causing) {
    // The two entities fill the damage source in order, direct then causing. A shot is a
    // Projectile with a null causer, and it still credits Steve; nulls stand for a death with no
    // killer.
    return new LivingDeathEvent(target, new DamageSource(direct, causing));
  }

  @Test
  void killPointsByTypeForTheShooterAndNoneForFakePlayersOrPlayerKills() {
    assertEquals(10, gained(death(new Zombie(level), steve, steve)));
    assertEquals(10, gained(death(new Spider(level), steve, steve)));
    assertEquals(20, gained(death(new Skeleton(level), steve, steve)));
    assertEquals(30, gained(death(new Creeper(level), steve, steve)));
    assertEquals(5, gained(death(new Animal(level), steve, steve)));
    assertEquals(5, gained(death(new Slime(level), steve, steve)));
    assertEquals(0, gained(death(new LivingEntity(level), steve, steve)));
    assertEquals(30, gained(death(new Creeper(level), new Projectile(level, steve), null)));
    assertEquals(0, gained(death(server.join("Alex"), steve, steve)));
    final FakePlayer bot = new FakePlayer(level, "Bot");
    // Posted outside gained, which watches only Steve; the bot's own score must stay 0.
    MinecraftForge.EVENT_BUS.post(death(new Zombie(level), bot, bot));
    assertEquals(0, ScoreManager.getScore(bot));
  }

  @Test
  void miningBuildingCraftingAndSmeltingPoints() {
    // Breaking earns points by block, 50 against 1, while placing, a non-empty craft and a smelt
    // earn 1 each.
    assertEquals(50, gained(new BlockEvent.BreakEvent(new BlockState(Blocks.f_50085_), steve)));
    assertEquals(1, gained(new BlockEvent.BreakEvent(new BlockState(Blocks.f_50069_), steve)));
    assertEquals(1, gained(new BlockEvent.EntityPlaceEvent(steve)));
    // The number given to ItemStack does not scale the reward: 4 earns 1, and 0 earns nothing.
    assertEquals(1, gained(new PlayerEvent.ItemCraftedEvent(steve, new ItemStack(4))));
    assertEquals(0, gained(new PlayerEvent.ItemCraftedEvent(steve, new ItemStack(0))));
    assertEquals(1, gained(new PlayerEvent.ItemSmeltedEvent(steve)));
  }

  @Test
  void clientSidePlayerEarnsNothing() {
    // Level(true) is the flag the server's own level leaves false; a player on such a level earns
    // nothing, even for a zombie.
    final Player local = new Player(new Level(true), "Steve");
    MinecraftForge.EVENT_BUS.post(death(new Zombie(level), local, local));
    assertEquals(0, ScoreManager.getScore(local));
  }

  @Test
  void scoreIsSavedWithThePlayerAndKeptOnlyByANonDeathClone() {
    ScoreManager.setScore(steve, 42);
    // leave stores Steve's serialized capabilities under his name and join reads them back, so 42
    // survives a relog.
    server.leave("Steve");
    steve = server.join("Steve");
    assertEquals(42, ScoreManager.getScore(steve));
    steve = server.respawn("Steve", false);
    assertEquals(42, ScoreManager.getScore(steve));
    steve = server.respawn("Steve", true);
    assertEquals(0, ScoreManager.getScore(steve));
  }

  @Test
  void loadedModSyncsEachChangeToTheClientHudAndTabList() {
    assertTrue(ScoreCapability.PLAYER_SCORE.isRegistered());
    // The x values fit the width less the text less 8. At 320 wide and 6 per character, "Score: 0"
    // is 48 wide and lands at 264, and "Score: 10" is 54 wide and lands at 258.
    assertEquals(List.of("draw \"Score: 0\" at 264,8"), client.frame().drawn);
    gained(death(new Zombie(level), steve, steve));
    assertEquals(List.of("draw \"Score: 10\" at 258,8"), client.frame().drawn);
    assertEquals("[10] Steve", steve.getTabListDisplayName().getString());
    // Alex has a tab name right after join, so logging in alone sets it.
    assertEquals("[0] Alex", server.join("Alex").getTabListDisplayName().getString());
  }

  @Test
  void deathShowsTheSnapshotOnTheDeathScreenAndRespawnKeepsIt() {
    client.f_91080_ = new DeathScreen();
    // With a DeathScreen open and no snapshot yet, nothing is drawn, although without a screen the
    // HUD shows "Score: 0".
    assertEquals(List.of(), client.frame().drawn);
    ScoreManager.setScore(steve, 80);
    MinecraftForge.EVENT_BUS.post(death(steve, null, null));
    assertEquals(0, ScoreManager.getScore(steve));
    // The text is centred: 17 characters are 102 wide, and (320 - 102) / 2 = 109.
    assertEquals(List.of("draw \"Итоговый счёт: 80\" at 109,80"), client.frame().drawn);
    steve = server.respawn("Steve", true);
    // After the death respawn the snapshot still reads 80 while the live score is 0.
    assertEquals(80, ClientScoreState.getLastDeathScore());
    assertEquals(0, ClientScoreState.getScore());
  }

  @Test
  void scoreSaturatesAndSyncsInFullAndANegativeSavedScoreLoadsAsZero() {
    ScoreManager.setScore(steve, Integer.MAX_VALUE - 5);
    // Adding 10 to MAX_VALUE - 5 with plain int arithmetic would wrap negative; the score stops at
    // MAX_VALUE and the client gets that whole value.
    gained(death(new Zombie(level), steve, steve));
    assertEquals(Integer.MAX_VALUE, ClientScoreState.getScore());
    final CompoundTag tag = new CompoundTag();
    tag.m_128405_("Score", -5);
    final PlayerScoreData data = new PlayerScoreData();
    data.deserializeNBT(tag);
    assertEquals(0, data.getScore());
  }

  @Test
  void scoreCommandTellsAndOperatorSetsTheScore() {
    server.join("Alex");
    // IntegratedServer gives the host's source level 4, which is enough for the set branch.
    assertEquals(List.of("Steve has a score of 0"), server.command("Steve", "score"));
    assertEquals(List.of("Set the score of Alex to 7"), server.command("Steve", "score set Alex 7"));
    assertEquals("[7] Alex", server.player("Alex").getTabListDisplayName().getString());
  }

  @Test
  void scoreSetRefusesUnknownPlayerNegativeValueAndNonOperator() {
    server.join("Alex");
    // Each attempt fails at a different stage. Notch never joined, so no player matches; -1 is
    // under the minimum of 0; and Alex, at level 0, cannot reach the set branch.
    assertEquals(List.of("No player was found"), server.command("Steve", "score set Notch 7"));
    assertEquals(List.of("Integer must not be less than 0, found -1"), server.command("Steve", "score set Alex -1"));
    assertEquals(List.of("Unknown or incomplete command"), server.command("Alex", "score set Alex 7"));
    assertEquals(0, ScoreManager.getScore(server.player("Alex")));
  }
}
