/*
 * Defines the custom payloads the mod exchanges, each a record with a Type named through
 * MyFirstMod.id and a StreamCodec whose argument order fixes the field order on the wire.
 * LocateRequest goes from client to server, while LocateReply, ListReply, RunReply and OpenReply
 * are registered for the way back. Marker is no payload itself but the element of the marker lists
 * in LocateReply and ListReply. MyFirstMod.onInitialize registers each Type with its codec, and
 * that must happen before any such payload is sent.
 */
package com.example.myfirstmod;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public final class BrowserPackets {
    public record Marker(BlockPos pos, String kind) {
        /**
         * Writes the position first, then the mode name as UTF-8; MyFirstMod fills kind from
         * CommandBlockEntity.Mode, such as "AUTO".
         */
        static final StreamCodec<ByteBuf, Marker> CODEC = StreamCodec.composite(BlockPos.STREAM_CODEC, Marker::pos,
                ByteBufCodecs.STRING_UTF8, Marker::kind, Marker::new);
    }

    /**
     * requestId comes back unchanged in LocateReply so a reply can be paired with its request;
     * radius counts chunks on each side of the player's chunk, so 1 covers a 3 by 3 square of
     * chunks.
     */
    public record LocateRequest(int requestId, int radius) implements CustomPacketPayload {
        public static final Type<LocateRequest> TYPE = new Type<>(MyFirstMod.id("locate_request"));
        static final StreamCodec<ByteBuf, LocateRequest> CODEC = StreamCodec.composite(ByteBufCodecs.VAR_INT,
                LocateRequest::requestId, ByteBufCodecs.VAR_INT, LocateRequest::radius, LocateRequest::new);

        @Override
        public Type<LocateRequest> type() {
            return TYPE;
        }
    }

    /**
     * An empty error marks success, since MyFirstMod.list returns "" in that case; when an error
     * is set, the marker list is empty.
     */
    public record LocateReply(int requestId, Identifier dimension, String error, List<Marker> markers)
            implements CustomPacketPayload {
        public static final Type<LocateReply> TYPE = new Type<>(MyFirstMod.id("locate_reply"));
        static final StreamCodec<ByteBuf, LocateReply> CODEC = StreamCodec.composite(ByteBufCodecs.VAR_INT,
                LocateReply::requestId, Identifier.STREAM_CODEC, LocateReply::dimension, ByteBufCodecs.STRING_UTF8,
                LocateReply::error, Marker.CODEC.apply(ByteBufCodecs.list()), LocateReply::markers, LocateReply::new);

        @Override
        public Type<LocateReply> type() {
            return TYPE;
        }
    }

    public record ListReply(String error, List<Marker> markers) implements CustomPacketPayload {
        public static final Type<ListReply> TYPE = new Type<>(MyFirstMod.id("list_reply"));
        static final StreamCodec<ByteBuf, ListReply> CODEC = StreamCodec.composite(ByteBufCodecs.STRING_UTF8,
                ListReply::error, Marker.CODEC.apply(ByteBufCodecs.list()), ListReply::markers, ListReply::new);

        @Override
        public Type<ListReply> type() {
            return TYPE;
        }
    }

    public record RunReply(String output) implements CustomPacketPayload {
        public static final Type<RunReply> TYPE = new Type<>(MyFirstMod.id("run_reply"));
        /**
         * With a single field, the string codec is mapped onto the record instead of being
         * composed.
         */
        static final StreamCodec<ByteBuf, RunReply> CODEC = ByteBufCodecs.STRING_UTF8.map(RunReply::new, RunReply::output);

        @Override
        public Type<RunReply> type() {
            return TYPE;
        }
    }

    public record OpenReply(BlockPos pos, String error, String name) implements CustomPacketPayload {
        public static final Type<OpenReply> TYPE = new Type<>(MyFirstMod.id("open_reply"));
        static final StreamCodec<ByteBuf, OpenReply> CODEC = StreamCodec.composite(BlockPos.STREAM_CODEC, OpenReply::pos,
                ByteBufCodecs.STRING_UTF8, OpenReply::error, ByteBufCodecs.STRING_UTF8, OpenReply::name, OpenReply::new);

        @Override
        public Type<OpenReply> type() {
            return TYPE;
        }
    }

    private BrowserPackets() {
    }
}
