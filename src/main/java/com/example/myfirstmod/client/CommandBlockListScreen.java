package com.example.myfirstmod.client;

import com.example.myfirstmod.BrowserPackets;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class CommandBlockListScreen extends Screen {
    // Static so that the radius outlasts the screen; the locator follows it too.
    private static int radius = 1;

    public CommandBlockListScreen() {
        super(Component.literal("Command blocks"));
    }

    /**
     * Starts at 1, a 3-by-3 chunk area.
     */
    static int selectedRadius() {
        return radius;
    }

    public void accept(BrowserPackets.ListReply reply) {
    }

    public void accept(BrowserPackets.RunReply reply) {
    }

    public void accept(BrowserPackets.OpenReply reply) {
    }
}
