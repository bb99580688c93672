// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;

public class FriendlyByteBuf extends ByteArrayOutputStream {
  private int readerIndex;

  public void m_130130_(int value) {
    for (; (value & ~0x7F) != 0; value >>>= 7) {
      write(value & 0x7F | 0x80);
    }
    write(value);
  }

  public int m_130242_() {
    int value = 0;
    // This stub has no five-byte limit, while Minecraft throws on a longer VarInt.
    for (int shift = 0; ; shift += 7) {
      final byte next = buf[readerIndex++];
      value |= (next & 0x7F) << shift;
      if (next >= 0) {
        return value;
      }
    }
  }
}
