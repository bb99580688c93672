// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
  /**
   * Draws are listed here, not rendered.
   */
  public final List<String> drawn = new ArrayList<>();

  public int m_280182_() {
    return 320;
  }

  public void m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
    drawn.add("draw \"" + text.getString() + "\" at " + x + "," + y);
  }
}
