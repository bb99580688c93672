/*
 * Turns server-side game events into score changes. It attaches the score capability to players
 * and carries it across non-death clones. It awards points for kills, breaking and placing blocks,
 * crafting and smelting through ScoreManager, which syncs after each change. On a player's death
 * it applies the penalty and sends one packet with both the pre-death and post-penalty values. It
 * also prefixes tab-list names with the score.
 */
package ru.evvitia.scorecrafted.score;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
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
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import ru.evvitia.scorecrafted.network.ScoreNetwork;

public final class ScoreEvents {
  private ScoreEvents() {}

  @SubscribeEvent
  public static void attachPlayerScore(AttachCapabilitiesEvent<Entity> event) {
    // Only Player entities get a provider, so ScoreManager.getScore falls back to 0 for anything
    // else.
    if (!(event.getObject() instanceof Player)) {
      return;
    }

    final PlayerScoreProvider provider = new PlayerScoreProvider();
    event.addCapability(ScoreCapability.ID, provider);
    // Runs provider::invalidate when the entity's capabilities are invalidated.
    event.addListener(provider::invalidate);
  }

  @SubscribeEvent
  public static void onPlayerClone(PlayerEvent.Clone event) {
    // The score is copied only when the clone is not a death. After a death, nothing is copied
    // from the original entity.
    if (event.isWasDeath()) {
      return;
    }

    // The original's capabilities are invalidated by the time Clone fires, so they are revived to
    // read the old score and invalidated again afterwards.
    event.getOriginal().reviveCaps();
    event.getOriginal().getCapability(ScoreCapability.PLAYER_SCORE).ifPresent(oldData -> {
      event.getEntity().getCapability(ScoreCapability.PLAYER_SCORE).ifPresent(newData ->
          newData.setScore(oldData.getScore())
      );
    });
    event.getOriginal().invalidateCaps();
  }

  @SubscribeEvent
  public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
    // ClientScoreState starts at 0, so without this sync on login the HUD shows 0 until the next
    // score change.
    if (event.getEntity() instanceof ServerPlayer serverPlayer) {
      ScoreNetwork.sync(serverPlayer);
    }
  }

  @SubscribeEvent
  public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
    // A regular sync carries -1 as the snapshot, so the client keeps the death value and only
    // updates the active score.
    if (event.getEntity() instanceof ServerPlayer serverPlayer) {
      ScoreNetwork.sync(serverPlayer);
    }
  }

  @SubscribeEvent
  public static void onLivingDeath(LivingDeathEvent event) {
    // Same guard as ScoreManager.addScore: the method does nothing when m_9236_().f_46443_ is
    // true.
    if (event.getEntity().m_9236_().f_46443_) {
      return;
    }

    // Every Player death returns here, so killing a player never awards points.
    if (event.getEntity() instanceof Player player) {
      if (player instanceof ServerPlayer serverPlayer) {
        // The score is read before the penalty. With 250 and DEATH_LOSS_FRACTION 1.0, the packet
        // carries snapshot 250 and current score 0.
        final int finalScore = ScoreManager.getScore(player);
        // Apply penalty without a generic sync — the death sync will carry both
        // the snapshot value and the new active score in a single packet.
        ScoreManager.applyDeathPenaltyWithoutSync(player);
        ScoreNetwork.syncDeathSnapshot(serverPlayer, finalScore, ScoreManager.getScore(player));
      }
      return;
    }

    final Player killer = findKiller(event);
    // Kills credited to a FakePlayer give no points.
    if (killer == null || killer instanceof FakePlayer) {
      return;
    }

    // Unlisted entity types score 0 and are skipped.
    final int points = pointsForKill(event.getEntity());
    if (points > 0) {
      ScoreManager.addScore(killer, points);
    }
  }

  @SubscribeEvent
  public static void onBlockBreak(BlockEvent.BreakEvent event) {
    if (!(event.getPlayer() instanceof ServerPlayer player)) {
      return;
    }

    // A state matching Blocks.f_50085_ earns SPAWNER_POINTS (50); every other block earns 1.
    final int points = event.getState().m_60713_(Blocks.f_50085_) ? ScoreManager.SPAWNER_POINTS : ScoreManager.BLOCK_BREAK_POINTS;
    ScoreManager.addScore(player, points);
  }

  @SubscribeEvent
  public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
    if (!(event.getEntity() instanceof ServerPlayer player)) {
      return;
    }

    ScoreManager.addScore(player, ScoreManager.BLOCK_PLACE_POINTS);
  }

  @SubscribeEvent
  public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
    if (!(event.getEntity() instanceof ServerPlayer player)) {
      return;
    }

    final ItemStack output = event.getCrafting();
    // Points are awarded only when output.m_41619_() is false.
    if (!output.m_41619_()) {
      ScoreManager.addScore(player, ScoreManager.CRAFT_POINTS);
    }
  }

  @SubscribeEvent
  public static void onItemSmelted(PlayerEvent.ItemSmeltedEvent event) {
    if (!(event.getEntity() instanceof ServerPlayer player)) {
      return;
    }

    // Gives one SMELT_POINTS per event; the stack is never inspected.
    ScoreManager.addScore(player, ScoreManager.SMELT_POINTS);
  }

  @SubscribeEvent
  public static void onTabListName(PlayerEvent.TabListNameFormat event) {
    final Player player = event.getEntity();
    final int score = ScoreManager.getScore(player);
    // A score of 42 gives "[42] " followed by the current display name, or by m_5446_() when none
    // is set. ScoreNetwork.sync calls refreshTabListName, so this handler reruns after each sync.
    event.setDisplayName(
        Component.m_237113_("[" + score + "] ")
            .m_7220_(event.getDisplayName() != null ? event.getDisplayName() : player.m_5446_())
    );
  }

  private static int pointsForKill(LivingEntity target) {
    // The first matching check wins, and subclasses of each type match too.
    if (target instanceof Creeper) {
      return ScoreManager.CREEPER_POINTS;
    }

    if (target instanceof Skeleton) {
      return ScoreManager.SKELETON_POINTS;
    }

    if (target instanceof Zombie) {
      return ScoreManager.ZOMBIE_POINTS;
    }

    if (target instanceof Spider) {
      return ScoreManager.SPIDER_POINTS;
    }

    if (target instanceof Animal || target instanceof Slime) {
      return ScoreManager.PASSIVE_OR_SLIME_POINTS;
    }

    return 0;
  }

  private static Player findKiller(LivingDeathEvent event) {
    // The killer is taken first from the source's m_7639_() entity. Failing that, it is the Player
    // returned by m_19749_() of a Projectile found through m_7640_(). Anything else gives null.
    final Entity sourceEntity = event.getSource().m_7639_();
    if (sourceEntity instanceof Player player) {
      return player;
    }

    final Entity directEntity = event.getSource().m_7640_();
    if (directEntity instanceof Projectile projectile && projectile.m_19749_() instanceof Player shooter) {
      return shooter;
    }

    return null;
  }
}
