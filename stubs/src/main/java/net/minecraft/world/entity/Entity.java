// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity {
  private final Level level;
  private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();
  private final List<Runnable> invalidationListeners = new ArrayList<>();
  private boolean valid = true;

  public Entity(Level level) {
    this.level = level;
    MinecraftForge.EVENT_BUS.post(new AttachCapabilitiesEvent<>(this, capabilities, invalidationListeners));
  }

  public Level m_9236_() {
    return level;
  }

  public <T> LazyOptional<T> getCapability(Capability<T> cap) {
    for (final ICapabilityProvider provider : capabilities.values()) {
      final LazyOptional<T> found = provider.getCapability(cap, null);
      // Providers are asked even while caps are invalid, and only the answer is dropped; Forge
      // returns empty without asking.
      if (valid && found.isPresent()) {
        return found;
      }
    }
    return LazyOptional.empty();
  }

  public void invalidateCaps() {
    valid = false;
    invalidationListeners.forEach(Runnable::run);
  }

  public void reviveCaps() {
    valid = true;
  }

  public CompoundTag serializeCaps() {
    final CompoundTag tag = new CompoundTag();
    capabilities.forEach((key, provider) -> {
      if (provider instanceof ICapabilitySerializable<?> serializable) {
        tag.m_128365_(key.toString(), serializable.serializeNBT());
      }
    });
    return tag;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public void deserializeCaps(CompoundTag tag) {
    capabilities.forEach((key, provider) -> {
      if (provider instanceof ICapabilitySerializable serializable) {
        // This runs even for a missing key and passes an empty tag, while Forge skips that
        // provider.
        serializable.deserializeNBT(tag.m_128469_(key.toString()));
      }
    });
  }
}
