// Minecraft stand-in: one level, the client's and the server's.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.CommandBlock;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

public class Level {
    public final Map<Integer, Entity> entities = new TreeMap<>();
    final Map<ChunkPos, LevelChunk> chunks = new HashMap<>();
    /**
     * Always the overworld, unlike Minecraft's per-level dimension.
     */
    public ResourceKey<Level> dimension() { return new ResourceKey<>(new Identifier("minecraft", "overworld")); }
    public boolean hasChunk(int x, int z) { return chunks.containsKey(new ChunkPos(x, z)); }
    public boolean hasChunkAt(BlockPos p) { return hasChunk(p.getX() >> 4, p.getZ() >> 4); }
    /** Loads the chunk, empty, if it is not loaded yet. */
    public LevelChunk getChunk(int x, int z) { return chunks.computeIfAbsent(new ChunkPos(x, z), k -> new LevelChunk(new HashMap<>())); }
    public Map<BlockPos, BlockEntity> blockEntities(BlockPos p) { return getChunk(p.getX() >> 4, p.getZ() >> 4).getBlockEntities(); }
    /**
     * Gives a null block where no command block stands; Minecraft gives the real block, air at
     * least.
     */
    public BlockState getBlockState(BlockPos p) {
        return new BlockState(blockEntities(p).get(p) instanceof CommandBlockEntity b ? new CommandBlock(b.getMode()) : null);
    }
    public Entity getEntity(int id) { return entities.get(id); }
    public void addEntity(Entity e) { entities.put(e.getId(), e); }
    public void removeEntity(int id, Entity.RemovalReason r) { entities.remove(id); }
}
