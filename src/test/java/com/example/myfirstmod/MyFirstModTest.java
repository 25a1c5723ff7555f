/*
 * Plays a scripted session through Main.handle and checks the glow lines reported after placing,
 * teleporting, breaking, waiting, switching game mode, toggling the locator key and dropping
 * operator rights.
 */
package com.example.myfirstmod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class MyFirstModTest {
    static final String LOCATOR = "key key.myfirstmod.toggle_locator";

    /**
     * Returns only the last line's output, though every line runs and ticks.
     */
    static String run(String... lines) {
        String shown = "";
        for (String line : lines) {
            shown = Main.handle(line);
        }
        return shown;
    }

    @Test
    void locator() throws Exception {
        Main.start();
        // From 0 64 0, blocks at x 3 and 20 lie in chunks 0 and 1 and glow; the one at x 40, in
        // chunk 2, does not.
        assertEquals("glow 3 64 3 be7aff\nglow 20 64 5 65ff98\n",
                run("place 3 64 3 AUTO say", "place 20 64 5 SEQUENCE say", "place 40 64 5 REDSTONE say", LOCATOR));
        assertEquals("glow 20 64 5 65ff98\nglow 40 64 5 ffb14e\n", run("tp 40 64 5"));
        assertEquals("glow 40 64 5 ffb14e\n", run("break 20 64 5"));
        String both = "glow 40 64 5 ffb14e\nglow 50 64 5 be7aff\n";
        assertEquals(both, run("place 50 64 5 AUTO say", "tick", "tick", "tick", "tick", "tick", "tick", "tick", "tick", "tick"));
        assertEquals("", run("gamemode survival", "gamemode creative"));
        assertEquals("", run(LOCATOR, LOCATOR));
        Minecraft.getInstance().player.operator = false;
        assertEquals("", run(LOCATOR));
        Minecraft.getInstance().player.operator = true;
        assertEquals(both, run(LOCATOR));
    }
}
