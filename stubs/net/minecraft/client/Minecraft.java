// Minecraft stand-in.
package net.minecraft.client;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    static final Minecraft INSTANCE = new Minecraft();
    public final Gui gui = new Gui();
    public ClientLevel level;
    public ServerPlayer player;
    public static Minecraft getInstance() { return INSTANCE; }
}
