// Minecraft stand-in.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.*;
import net.minecraft.resources.Identifier;

public class KeyMapping {
    public static final Map<String, KeyMapping> ALL = new HashMap<>();
    public int clicks;
    /**
     * Ignores the key and category, which Minecraft's KeyMapping stores.
     */
    public KeyMapping(String name, InputConstants.Type t, int key, Category c) { ALL.put(name, this); }
    public boolean consumeClick() { return clicks > 0 && clicks-- > 0; }

    public record Category(Identifier id) {
        public static Category register(Identifier id) { return new Category(id); }
    }
}
