// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public class MutableComponent implements Component {
  /**
   * Minecraft's MutableComponent has no such table; translations come from it here.
   */
  public static final Map<String, String> LANGUAGE = new HashMap<>();
  private final String text;
  private final Object[] args;
  private final StringBuilder siblings = new StringBuilder();

  MutableComponent(String text, Object[] args) {
    this.text = text;
    this.args = args;
  }

  public MutableComponent m_7220_(Component sibling) {
    siblings.append(sibling.getString());
    return this;
  }

  @Override
  public String getString() {
    return (args == null ? text : String.format(LANGUAGE.getOrDefault(text, text), args)) + siblings;
  }

  @Override
  public String toString() {
    return getString();
  }
}
