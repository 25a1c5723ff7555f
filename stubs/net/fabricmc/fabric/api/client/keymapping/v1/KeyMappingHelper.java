// Fabric API stand-in.
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;

public interface KeyMappingHelper {
    static KeyMapping registerKeyMapping(KeyMapping key) { return key; }
}
