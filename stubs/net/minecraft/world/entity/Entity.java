// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.*;

public class Entity {
    final Level level;
    int id;
    BlockPos pos;
    boolean glowing;
    public Entity(Object type, Level l) { level = l; }
    public Level level() { return level; }
    public int getId() { return id; }
    public void setId(int i) { id = i; }
    public void snapTo(double x, double y, double z) { pos = new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public BlockPos blockPosition() { return pos; }
    public ChunkPos chunkPosition() { return new ChunkPos(pos.getX() >> 4, pos.getZ() >> 4); }
    public void setOldPosAndRot() {}
    public void setNoAi(boolean b) {}
    public void setNoGravity(boolean b) {}
    public void setSilent(boolean b) {}
    public void setInvisible(boolean b) {}
    public void setGlowingTag(boolean b) { glowing = b; }
    public boolean isCurrentlyGlowing() { return glowing; }
    /**
     * Fixed white, where Minecraft returns the team's color and gives white only when there is no
     * team.
     */
    public int getTeamColor() { return 0xFFFFFF; }
    /**
     * Does nothing, unlike Minecraft's per-tick update.
     */
    public void tick() {}
    public boolean isPickable() { return true; }
    public boolean isPushable() { return true; }
    public boolean canBeCollidedWith(Entity e) { return true; }
    public boolean canCollideWith(Entity e) { return true; }
    public void push(Entity e) {}

    public enum RemovalReason { DISCARDED }
}
