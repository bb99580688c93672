// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT }
