/*
 * Sets up the mod when it is constructed. It queues capability registration on the mod bus,
 * registers the network channel, and puts the static handlers of ScoreEvents and ScoreCommand on
 * the Forge bus.
 */
package ru.evvitia.scorecrafted;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import ru.evvitia.scorecrafted.command.ScoreCommand;
import ru.evvitia.scorecrafted.network.ScoreNetwork;
import ru.evvitia.scorecrafted.score.IPlayerScore;
import ru.evvitia.scorecrafted.score.ScoreEvents;

@Mod(ScoreCrafted.MOD_ID)
public final class ScoreCrafted {
  public static final String MOD_ID = "scorecrafted";

  public ScoreCrafted() {
    final IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
    // registerCapabilities runs later, when the mod bus fires RegisterCapabilitiesEvent.
    // Registering IPlayerScore there lets ScoreCapability.PLAYER_SCORE resolve.
    modBus.addListener(ScoreCrafted::registerCapabilities);
    ScoreNetwork.register();
    // Passing a Class object registers only its static @SubscribeEvent methods.
    MinecraftForge.EVENT_BUS.register(ScoreEvents.class);
    MinecraftForge.EVENT_BUS.register(ScoreCommand.class);
  }

  private static void registerCapabilities(RegisterCapabilitiesEvent event) {
    event.register(IPlayerScore.class);
  }
}
