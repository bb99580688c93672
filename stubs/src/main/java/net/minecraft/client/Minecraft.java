// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
  private static final Minecraft INSTANCE = new Minecraft();
  public Player f_91074_;
  public Screen f_91080_;
  public final Font f_91062_ = new Font();

  public static Minecraft m_91087_() {
    return INSTANCE;
  }

  /**
   * No such Minecraft method exists; it posts the GUI render event, and the screen's event if a
   * screen is set.
   */
  public GuiGraphics frame() {
    final GuiGraphics graphics = new GuiGraphics();
    MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
    if (f_91080_ != null) {
      MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(f_91080_, graphics));
    }
    return graphics;
  }
}
