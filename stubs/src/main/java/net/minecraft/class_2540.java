// Stand-in for Minecraft's PacketByteBuf (class_2540): bytes written in order and read back in the same order.
package net.minecraft;

import java.nio.ByteBuffer;
import java.util.UUID;

public class class_2540 {
    private final ByteBuffer bytes = ByteBuffer.allocate(1024);
    private int readerIndex;

    public void writeInt(int value) { bytes.putInt(value); }

    public int readInt() {
        readerIndex += 4;
        return bytes.getInt(readerIndex - 4);
    }

    public void method_10797(UUID uuid) { bytes.putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits()); }

    public UUID method_10790() {
        readerIndex += 16;
        return new UUID(bytes.getLong(readerIndex - 16), bytes.getLong(readerIndex - 8));
    }
}
