// Minecraft stand-in: chunks are 16 by 16 columns.
package net.minecraft.world.level;

public record ChunkPos(int x, int z) {}
