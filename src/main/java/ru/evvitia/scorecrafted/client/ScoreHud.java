/*
 * Draws client-only score overlays from the values that ScoreSyncPacket writes into
 * ClientScoreState. During in-game rendering it draws the active score in the top-right corner.
 * Over the DeathScreen it draws the last death snapshot, centred. It only reads that state and
 * never changes it.
 */
package ru.evvitia.scorecrafted.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ru.evvitia.scorecrafted.ScoreCrafted;

@Mod.EventBusSubscriber(modid = ScoreCrafted.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class ScoreHud {
  private static final int MARGIN = 8;

  private ScoreHud() {}

  @SubscribeEvent
  public static void renderHud(RenderGuiEvent.Post event) {
    final Minecraft mc = Minecraft.m_91087_();
    // Returns without drawing while mc.f_91074_ is null.
    if (mc.f_91074_ == null) {
      return;
    }

    // Skips the HUD whenever mc.f_91080_ holds a value.
    if (mc.f_91080_ != null) {
      return;
    }

    drawTopRight(event.getGuiGraphics(), Component.m_237110_("scorecrafted.hud.score", ClientScoreState.getScore()),
        MARGIN, 0xFFFFFF);
  }

  private static void drawTopRight(GuiGraphics graphics, Component text, int margin, int color) {
    final Minecraft mc = Minecraft.m_91087_();
    // Right-aligns the text. With a screen width of 320, a text width of 60 and a margin of 8, x =
    // 252, so the right edge sits 8 pixels in. The same margin is used as the y offset.
    final int x = graphics.m_280182_() - mc.f_91062_.m_92852_(text) - margin;
    graphics.m_280614_(mc.f_91062_, text, x, margin, color, true);
  }

  @SubscribeEvent
  public static void renderDeathScreen(ScreenEvent.Render.Post event) {
    if (!(event.getScreen() instanceof DeathScreen)) {
      return;
    }

    final int finalScore = ClientScoreState.getLastDeathScore();
    // -1 is ClientScoreState's value before any death sync has arrived, and again after
    // clearDeathSnapshot. Regular syncs send -1 and leave the snapshot unchanged.
    if (finalScore < 0) {
      return; // no snapshot available, nothing to show
    }

    final GuiGraphics graphics = event.getGuiGraphics();
    final Component text = Component.m_237113_("Итоговый счёт: " + finalScore);
    final int width = graphics.m_280182_();
    final int textWidth = Minecraft.m_91087_().f_91062_.m_92852_(text);
    // Centered horizontally, 80 pixels from the top of the screen.
    graphics.m_280614_(Minecraft.m_91087_().f_91062_, text, (width - textWidth) / 2, 80, 0xFFFFFF, true);
  }
}
