// Minecraft stand-in: the one player, the client's and the server's.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerPlayer extends net.minecraft.world.entity.Entity {
    public boolean creative = true, operator = true;
    public ServerPlayer(Level l) { super(null, l); }
    public boolean isCreative() { return creative; }
    /**
     * Minecraft checks creative mode and permission level 2, not a flag.
     */
    public boolean canUseGameMasterBlocks() { return creative && operator; }
}
