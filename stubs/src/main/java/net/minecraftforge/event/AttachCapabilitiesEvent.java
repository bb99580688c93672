// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.event;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public record AttachCapabilitiesEvent<T>(T getObject, Map<ResourceLocation, ICapabilityProvider> capabilities,
    List<Runnable> listeners) {
  public void addCapability(ResourceLocation key, ICapabilityProvider provider) {
    // Replaces a duplicate key silently, whereas Forge throws IllegalStateException.
    capabilities.put(key, provider);
  }

  public void addListener(Runnable listener) {
    listeners.add(listener);
  }
}
