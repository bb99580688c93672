// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
  public int m_92852_(Component text) {
    return 6 * text.getString().length();
  }
}
