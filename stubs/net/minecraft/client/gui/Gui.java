// Minecraft stand-in.
package net.minecraft.client.gui;

import net.minecraft.client.gui.screens.Screen;

public class Gui {
    Screen screen;
    public Screen screen() { return screen; }
    public void setScreen(Screen s) { screen = s; }
}
