/*
 * Client entry point that registers two key bindings and the receivers for the server's reply
 * packets. At the end of each client tick it advances the locator first, then handles queued key
 * presses to open the browser screen or toggle the locator. Replies other than the locate reply go
 * to whichever screen is open when they arrive.
 */
package com.example.myfirstmod.client;

import com.example.myfirstmod.BrowserPackets;
import com.example.myfirstmod.MyFirstMod;
import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class MyFirstModClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {

        KeyMapping.Category category = KeyMapping.Category.register(
                MyFirstMod.id("browser")
        );

        KeyMapping key = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.myfirstmod.open_browser",
                InputConstants.Type.KEYBOARD,
                66,
                category
        ));
        KeyMapping locateKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.myfirstmod.toggle_locator",
                InputConstants.Type.KEYBOARD,
                75,
                category
        ));

        // Locate replies go straight to the locator, whatever screen is open.
        ClientPlayNetworking.registerGlobalReceiver(BrowserPackets.LocateReply.TYPE, (payload, context) -> CommandBlockLocator.accept(payload));
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            CommandBlockLocator.tick(client);
            // The while loops drain every press queued since the last tick; presses made without a
            // world or while a screen is open are consumed and ignored.
            while (key.consumeClick()) {
                if (client.player != null
                        && client.level != null
                        && client.gui.screen() == null) {
                    client.gui.setScreen(new CommandBlockListScreen());
                }
            }
            while (locateKey.consumeClick()) {
                if (client.player != null && client.level != null && client.gui.screen() == null) {
                    CommandBlockLocator.toggle(client);
                }
            }
        });

        ClientPlayNetworking.registerGlobalReceiver(
                BrowserPackets.RunReply.TYPE,
                (payload, context) -> {
                    // The screen is read when the packet is handled, so a reply that arrives after
                    // the player closed the browser is dropped.
                    Screen screen = Minecraft.getInstance().gui.screen();
                    if (screen instanceof CommandBlockListScreen listScreen) {
                        listScreen.accept(payload);
                    }
                }
        );

        ClientPlayNetworking.registerGlobalReceiver(
                BrowserPackets.ListReply.TYPE,
                (payload, context) -> {
                    Screen screen = Minecraft.getInstance().gui.screen();
                    if (screen instanceof CommandBlockListScreen listScreen) {
                        listScreen.accept(payload);
                    }
                }
        );

        ClientPlayNetworking.registerGlobalReceiver(
                BrowserPackets.OpenReply.TYPE,
                (payload, context) -> {
                    Screen screen = Minecraft.getInstance().gui.screen();
                    if (screen instanceof CommandBlockListScreen listScreen) {
                        listScreen.accept(payload);
                    } else if (screen instanceof NameEditor editor) {
                        editor.ccb$accept(payload);
                    }
                }
        );
    }
}
