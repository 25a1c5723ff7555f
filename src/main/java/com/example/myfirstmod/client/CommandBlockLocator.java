/*
 * Shows glowing outlines around command blocks near the player, using positions the server returns
 * for a locate request. toggle starts a session and sends the first request, and accept turns the
 * matching reply into client-only shulker entities added to the level. tick runs every client
 * tick. It re-requests when the player changes chunk or the radius changes, rescans loaded chunks
 * every 10 ticks for command block changes, drops markers whose block is gone, and ends the
 * session if a reply takes over 10 seconds. All state is static, and clear resets it.
 */
package com.example.myfirstmod.client;

import com.example.myfirstmod.BrowserPackets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.CommandBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.CommandBlockEntity;

public final class CommandBlockLocator {
    private static final List<OutlineMarker> markers = new ArrayList<>();
    private static ClientLevel level;
    private static boolean enabled;
    private static boolean pending;
    private static int requestId;
    // Client-only marker entities take ids from a far negative range
    private static int nextEntityId = -2_000_000_000;
    private static int radius;
    private static ChunkPos center;
    private static long sentAt;
    private static int scanTicks;
    private static boolean refreshNeeded;
    /**
     * Maps each command block position to its block, so a changed block type at the same position
     * also counts as a change.
     */
    private static Map<BlockPos, Object> observedBlocks = Map.of();

    public static void toggle(Minecraft client) {
        if (enabled) {
            clear();
            return;
        }
        // Starting needs a world, a player and a server that accepts the locate request packet;
        // otherwise nothing changes.
        if (client.level == null || client.player == null
                || !ClientPlayNetworking.canSend(BrowserPackets.LocateRequest.TYPE)) {
            return;
        }
        enabled = true;
        level = client.level;
        radius = CommandBlockListScreen.selectedRadius();
        request(client);
        // Must run after request, because loadedCommandBlocks reads the center that request sets.
        observedBlocks = loadedCommandBlocks();
    }

    private static void request(Minecraft client) {
        refreshNeeded = false;
        center = client.player.chunkPosition();
        pending = true;
        sentAt = System.currentTimeMillis();
        // The pre-increment gives every request a new id, and accept only takes a reply carrying
        // the latest one.
        ClientPlayNetworking.send(new BrowserPackets.LocateRequest(++requestId, radius));
    }

    public static void accept(BrowserPackets.LocateReply reply) {
        Minecraft client = Minecraft.getInstance();
        // A reply is dropped if the session ended, a newer request replaced it, the level changed
        // or the dimension differs.
        if (!enabled || !pending || requestId != reply.requestId() || client.level != level
                || !reply.dimension().equals(level.dimension().identifier())) {
            return;
        }
        pending = false;
        // A non-empty error ends the whole session instead of keeping old markers.
        if (!reply.error().isEmpty()) {
            clear();
            return;
        }

        removeMarkers();
        for (BrowserPackets.Marker marker : reply.markers()) {
            OutlineMarker outline = new OutlineMarker(level, marker);
            // Skips ids already used in the level so a marker never replaces another entity; the
            // counter keeps advancing across replies.
            while (level.getEntity(nextEntityId) != null) {
                nextEntityId++;
            }
            outline.setId(nextEntityId++);
            level.addEntity(outline);
            markers.add(outline);
        }
    }

    public static void tick(Minecraft client) {
        if (!enabled) {
            return;
        }
        if (client.level != level || client.player == null || !client.player.isCreative()) {
            clear();
            return;
        }
        // Moving to another chunk or picking another radius sends a fresh request and resets the
        // baseline, so the periodic scan compares against the new area.
        if (!client.player.chunkPosition().equals(center)
                || radius != CommandBlockListScreen.selectedRadius()) {
            radius = CommandBlockListScreen.selectedRadius();
            request(client);
            observedBlocks = loadedCommandBlocks();
        }
        // A difference only sets refreshNeeded; the request waits until no other is pending, so at
        // most one request is in flight.
        if (++scanTicks >= 10) {
            scanTicks = 0;
            Map<BlockPos, Object> blocks = loadedCommandBlocks();
            if (!blocks.equals(observedBlocks)) {
                observedBlocks = blocks;
                refreshNeeded = true;
            }
        }
        if (refreshNeeded && !pending) {
            request(client);
        }

        for (Iterator<OutlineMarker> iterator = markers.iterator(); iterator.hasNext();) {
            OutlineMarker marker = iterator.next();
            // Markers in unloaded chunks are kept, because their block cannot be checked there.
            if (level.hasChunkAt(marker.blockPosition())
                    && !(level.getBlockState(marker.blockPosition()).getBlock() instanceof CommandBlock)) {
                // The identity check avoids removing some other entity that now holds this id.
                if (level.getEntity(marker.getId()) == marker) {
                    level.removeEntity(marker.getId(), Entity.RemovalReason.DISCARDED);
                }
                iterator.remove();
            }
        }
        if (pending && System.currentTimeMillis() - sentAt > 10_000) {
            clear();
        }
    }

    private static void clear() {
        observedBlocks = Map.of();
        scanTicks = 0;
        refreshNeeded = false;
        removeMarkers();
        enabled = false;
        pending = false;
        level = null;
        center = null;
        // Bumping the id makes any reply still in flight fail the check in accept.
        requestId++;
    }

    private static Map<BlockPos, Object> loadedCommandBlocks() {
        Map<BlockPos, Object> blocks = new HashMap<>();
        // Scans a square of (2r+1)² chunks around center; for example radius 2 covers 5 × 5 = 25
        // chunks, skipping unloaded ones.
        for (int x = center.x() - radius; x <= center.x() + radius; x++) {
            for (int z = center.z() - radius; z <= center.z() + radius; z++) {
                if (!level.hasChunk(x, z)) {
                    continue;
                }
                for (Map.Entry<BlockPos, BlockEntity> entry : level.getChunk(x, z).getBlockEntities().entrySet()) {
                    if (entry.getValue() instanceof CommandBlockEntity) {
                        blocks.put(entry.getKey().immutable(), level.getBlockState(entry.getKey()).getBlock());
                    }
                }
            }
        }
        return blocks;
    }

    private static void removeMarkers() {
        if (level != null) {
            for (OutlineMarker marker : markers) {
                if (level.getEntity(marker.getId()) == marker) {
                    level.removeEntity(marker.getId(), Entity.RemovalReason.DISCARDED);
                }
            }
        }
        // The list is emptied even when level is null and no entity can be removed.
        markers.clear();
    }

    // Invisible, inert, glowing shulker that outlines a command block
    private static final class OutlineMarker extends Shulker {
        private final int color;

        OutlineMarker(ClientLevel level, BrowserPackets.Marker marker) {
            super(EntityTypes.SHULKER, level);
            // Kind selects the outline color returned by getTeamColor; any kind other than AUTO or
            // SEQUENCE gets the last color.
            color = switch (marker.kind()) {
                case "AUTO" -> 0xBE7AFF;
                case "SEQUENCE" -> 0x65FF98;
                default -> 0xFFB14E;
            };
            BlockPos position = marker.pos();
            // Centered horizontally on the block, with its base at the block's bottom face.
            snapTo(position.getX() + 0.5, position.getY(), position.getZ() + 0.5);
            // Copies the current position into the previous one, so rendering does not interpolate
            // from a stale position.
            setOldPosAndRot();
            setNoAi(true);
            setNoGravity(true);
            setSilent(true);
            setInvisible(true);
            setGlowingTag(true);
        }

        /**
         * An empty tick keeps the marker fixed with no movement, AI or animation.
         */
        @Override
        public void tick() {
        }

        @Override
        public boolean isPickable() {
            return false;
        }

        @Override
        public boolean isPushable() {
            return false;
        }

        @Override
        public boolean canBeCollidedWith(Entity entity) {
            return false;
        }

        @Override
        public boolean canCollideWith(Entity entity) {
            return false;
        }

        @Override
        public void push(Entity entity) {
        }

        /**
         * Glows whatever the tag says, and getTeamColor supplies the outline color.
         */
        @Override
        public boolean isCurrentlyGlowing() {
            return true;
        }

        @Override
        public int getTeamColor() {
            return color;
        }
    }

    private CommandBlockLocator() {
    }
}
