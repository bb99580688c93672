// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.common.capabilities;

public final class RegisterCapabilitiesEvent {
  public <T> void register(Class<T> type) {
    CapabilityManager.byName(type.getName()).registered = true;
  }
}
