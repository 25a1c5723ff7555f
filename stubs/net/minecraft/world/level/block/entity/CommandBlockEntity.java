// Minecraft stand-in.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;

public class CommandBlockEntity extends BlockEntity {
    final Mode mode;
    public CommandBlockEntity(BlockPos p, Mode m) {
        super(p);
        mode = m;
    }
    public Mode getMode() { return mode; }

    public enum Mode { SEQUENCE, AUTO, REDSTONE }
}
