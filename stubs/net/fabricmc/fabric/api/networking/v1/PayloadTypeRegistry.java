// Fabric API stand-in: payloads pass as objects, queued for the host to deliver after each tick.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class PayloadTypeRegistry {
    public static final Map<Object, Consumer<CustomPacketPayload>> RECEIVERS = new HashMap<>();
    public static final Queue<Runnable> QUEUE = new ArrayDeque<>();
    static final PayloadTypeRegistry C2S = new PayloadTypeRegistry(), S2C = new PayloadTypeRegistry();
    final Set<Object> types = new HashSet<>();
    public static PayloadTypeRegistry playC2S() { return C2S; }
    public static PayloadTypeRegistry playS2C() { return S2C; }
    /**
     * Ignores the codec, which Fabric keeps to encode and decode payloads.
     */
    public void register(Object type, Object codec) { types.add(type); }
    public void send(CustomPacketPayload p) {
        if (!types.contains(p.type())) {
            throw new IllegalArgumentException("Unregistered " + p.type());
        }
        QUEUE.add(() -> RECEIVERS.get(p.type()).accept(p));
    }
}
