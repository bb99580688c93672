// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item;

public record ItemStack(int count) {
  public boolean m_41619_() {
    return count <= 0;
  }
}
