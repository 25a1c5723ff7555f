// Minecraft stand-in.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;
import java.util.List;

public interface ByteBufCodecs {
    /**
     * These encode nothing, unlike Minecraft's.
     */
    StreamCodec<ByteBuf, Integer> VAR_INT = new StreamCodec<>() {};
    StreamCodec<ByteBuf, String> STRING_UTF8 = new StreamCodec<>() {};
    static <V> StreamCodec.CodecOperation<V, List<V>> list() { return new StreamCodec.CodecOperation<>() {}; }
}
