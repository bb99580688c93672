// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.common.capabilities;

public abstract class CapabilityToken<T> {}
