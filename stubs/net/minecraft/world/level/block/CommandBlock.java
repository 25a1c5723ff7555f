// Minecraft stand-in.
package net.minecraft.world.level.block;

public record CommandBlock(net.minecraft.world.level.block.entity.CommandBlockEntity.Mode mode) {}
