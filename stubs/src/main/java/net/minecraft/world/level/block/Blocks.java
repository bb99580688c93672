// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.block;

public final class Blocks {
  public static final Block f_50069_ = new Block();
  public static final Block f_50085_ = new Block();
}
