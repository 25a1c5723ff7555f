// Minecraft stand-in: the start, playing the host's part.
package net.minecraft.client.main;

import java.util.Scanner;
import java.util.regex.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.CommandBlockEntity;

public final class Main {
    static final Minecraft MC = Minecraft.getInstance();
    static boolean loaded;

    /**
     * Reads standard input, unlike Minecraft's main, which parses launch arguments and starts the
     * game.
     */
    public static void main(String[] args) throws Exception {
        start();
        for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
            System.out.print(handle(in.nextLine()));
        }
    }

    /** A new world with a creative operator at 0 64 0; the entrypoints run at the first start only. */
    public static void start() throws Exception {
        // Takes only the first class of each main or client list, where Fabric Loader runs every
        // listed entrypoint.
        Matcher entrypoint = Pattern.compile("\"(main|client)\": \\[\"([\\w.]+)")
                .matcher(new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes()));
        while (!loaded && entrypoint.find()) {
            Object created = Class.forName(entrypoint.group(2)).getConstructor().newInstance();
            if (entrypoint.group(1).equals("main")) {
                ((ModInitializer) created).onInitialize();
            } else {
                ((ClientModInitializer) created).onInitializeClient();
            }
        }
        loaded = true;
        MC.level = new ClientLevel();
        MC.player = new ServerPlayer(MC.level);
        MC.player.snapTo(0, 64, 0);
    }

    /** Carries out one input line, ticks once and answers the open screen and the glowing markers. */
    public static String handle(String line) {
        String[] words = line.split(" ", 6);
        switch (words[0]) {
            case "place" -> MC.level.blockEntities(pos(words)).put(pos(words),
                    new CommandBlockEntity(pos(words), CommandBlockEntity.Mode.valueOf(words[4])));
            case "break" -> MC.level.blockEntities(pos(words)).remove(pos(words));
            case "tp" -> MC.player.snapTo(pos(words).getX(), pos(words).getY(), pos(words).getZ());
            case "gamemode" -> MC.player.creative = words[1].equals("creative");
            case "key" -> KeyMapping.ALL.get(words[1]).clicks++;
            case "tick" -> { }
            default -> throw new IllegalArgumentException(line);
        }
        // Ticks once per line and delivers queued payloads inline, where Minecraft ticks on its
        // own and uses the network.
        ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.accept(MC));
        while (!PayloadTypeRegistry.QUEUE.isEmpty()) {
            PayloadTypeRegistry.QUEUE.remove().run();
        }
        String shown = MC.gui.screen() == null ? "" : MC.gui.screen().getClass().getSimpleName() + "\n";
        for (Entity marker : MC.level.entities.values()) {
            BlockPos at = marker.blockPosition();
            shown += marker.isCurrentlyGlowing() ? "glow %d %d %d %x%n".formatted(at.getX(), at.getY(), at.getZ(), marker.getTeamColor()) : "";
        }
        return shown;
    }

    static BlockPos pos(String[] words) {
        return new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
    }
}
