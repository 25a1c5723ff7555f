// Fabric API stand-in.
package net.fabricmc.fabric.api.networking.v1;

import java.util.function.BiConsumer;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public interface ServerPlayNetworking {
    record Context(ServerPlayer player) {}
    static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, BiConsumer<T, Context> handler) {
        PayloadTypeRegistry.RECEIVERS.put(type, p -> handler.accept((T) p, new Context(Minecraft.getInstance().player)));
    }
    /**
     * Ignores the player, where Fabric sends to that player's connection.
     */
    static void send(ServerPlayer player, CustomPacketPayload p) { PayloadTypeRegistry.playS2C().send(p); }
}
