// Minecraft stand-in.
package net.minecraft.resources;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.StreamCodec;

public record Identifier(String namespace, String path) {
    public static final StreamCodec<ByteBuf, Identifier> STREAM_CODEC = new StreamCodec<>() {};
    /**
     * No validation; Minecraft rejects invalid characters.
     */
    public static Identifier fromNamespaceAndPath(String n, String p) { return new Identifier(n, p); }
}
