// Fabric API stand-in.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public interface ClientPlayNetworking {
    static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, BiConsumer<T, Object> handler) {
        // Passes a null context, where Fabric passes a real one.
        PayloadTypeRegistry.RECEIVERS.put(type, p -> handler.accept((T) p, null));
    }
    static boolean canSend(Object type) { return PayloadTypeRegistry.RECEIVERS.containsKey(type); }
    static void send(CustomPacketPayload p) { PayloadTypeRegistry.playC2S().send(p); }
}
