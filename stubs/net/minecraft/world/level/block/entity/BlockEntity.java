// Minecraft stand-in.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;

public class BlockEntity {
    final BlockPos pos;
    public BlockEntity(BlockPos p) { pos = p; }
    public BlockPos getBlockPos() { return pos; }
}
