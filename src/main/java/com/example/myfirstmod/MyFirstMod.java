/*
 * Registers the mod's payload types with their codecs and answers each LocateRequest on the
 * server. The receiver runs list for the sending player, which scans loaded chunks around the
 * player's chunk for command block entities. It then wraps that ListReply's error and markers in a
 * LocateReply, together with the request id and the player's dimension. Registration happens in
 * onInitialize, ahead of any payload of these types being sent.
 */
package com.example.myfirstmod;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.CommandBlockEntity;

public class MyFirstMod implements ModInitializer {
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("myfirstmod", path);
    }

    @Override
    public void onInitialize() {
        PayloadTypeRegistry.playC2S().register(BrowserPackets.LocateRequest.TYPE, BrowserPackets.LocateRequest.CODEC);
        PayloadTypeRegistry.playS2C().register(BrowserPackets.LocateReply.TYPE, BrowserPackets.LocateReply.CODEC);
        PayloadTypeRegistry.playS2C().register(BrowserPackets.ListReply.TYPE, BrowserPackets.ListReply.CODEC);
        PayloadTypeRegistry.playS2C().register(BrowserPackets.RunReply.TYPE, BrowserPackets.RunReply.CODEC);
        PayloadTypeRegistry.playS2C().register(BrowserPackets.OpenReply.TYPE, BrowserPackets.OpenReply.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(BrowserPackets.LocateRequest.TYPE, (payload, context) -> {
            BrowserPackets.ListReply list = list(context.player(), payload.radius());
            ServerPlayNetworking.send(context.player(), new BrowserPackets.LocateReply(payload.requestId(),
                    context.player().level().dimension().identifier(), list.error(), list.markers()));
        });
    }

    /** One scan serves the locator and the list: command blocks in loaded chunks within radius. */
    private static BrowserPackets.ListReply list(ServerPlayer player, int radius) {
        List<BrowserPackets.Marker> markers = new ArrayList<>();
        // Players who fail canUseGameMasterBlocks get this error with an empty list, and no chunk
        // is scanned.
        if (!player.canUseGameMasterBlocks()) {
            return new BrowserPackets.ListReply("Command blocks need creative mode and operator rights", markers);
        }
        ChunkPos center = player.chunkPosition();
        // Visits (2r+1) squared chunk positions: from block 0 64 0, in chunk 0,0, radius 1 spans
        // chunks -1 to 1, reaching x 20 (chunk 1) but not x 40 (chunk 2); a negative radius visits
        // none.
        for (int x = center.x() - radius; x <= center.x() + radius; x++) {
            for (int z = center.z() - radius; z <= center.z() + radius; z++) {
                // Only loaded chunks are read, so getChunk is never asked for a chunk that is
                // absent.
                if (player.level().hasChunk(x, z)) {
                    for (BlockEntity entity : player.level().getChunk(x, z).getBlockEntities().values()) {
                        if (entity instanceof CommandBlockEntity block) {
                            markers.add(new BrowserPackets.Marker(block.getBlockPos(), block.getMode().name()));
                        }
                    }
                }
            }
        }
        return new BrowserPackets.ListReply("", markers);
    }
}
