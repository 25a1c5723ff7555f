package com.example.myfirstmod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class MyFirstModTest {
    static final String LOCATOR = "key key.myfirstmod.toggle_locator";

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
        assertEquals("glow 3 64 3 be7aff\nglow 20 64 5 65ff98\n",
                run("place 3 64 3 AUTO say", "place 20 64 5 SEQUENCE say", "place 99 64 99 REDSTONE say", LOCATOR));
        assertEquals("glow 99 64 99 ffb14e\n", run("tp 99 64 99"));
        assertEquals("", run("break 99 64 99"));
        assertEquals("glow 98 64 98 be7aff\n", run("place 98 64 98 AUTO say", "tick", "tick", "tick", "tick", "tick",
                "tick", "tick", "tick", "tick"));
        assertEquals("", run("gamemode survival", "gamemode creative"));
        assertEquals("", run(LOCATOR, LOCATOR));
        Minecraft.getInstance().player.operator = false;
        assertEquals("", run(LOCATOR));
        Minecraft.getInstance().player.operator = true;
        assertEquals("glow 98 64 98 be7aff\n", run("tp 99 64 99", LOCATOR));
    }
}
