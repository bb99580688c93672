// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public final class SimpleChannel {
  private final Map<Class<?>, BiConsumer<Object, FriendlyByteBuf>> encoders = new HashMap<>();
  private final Map<Integer, Consumer<FriendlyByteBuf>> receivers = new HashMap<>();

  public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
      Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    encoders.put(type, (message, buffer) -> {
      buffer.m_130130_(id);
      encoder.accept(type.cast(message), buffer);
    });
    receivers.put(id, buffer -> handler.accept(decoder.apply(buffer), NetworkEvent.Context::new));
  }

  public <M> void send(PacketDistributor.PacketTarget target, M message) {
    final FriendlyByteBuf buffer = new FriendlyByteBuf();
    encoders.get(message.getClass()).accept(message, buffer);
    // Delivers in-process only when the target is the local player and otherwise drops the packet,
    // whereas Forge sends it over the connection.
    if (target.player() == Minecraft.m_91087_().f_91074_) {
      receivers.get(buffer.m_130242_()).accept(buffer);
    }
  }
}
