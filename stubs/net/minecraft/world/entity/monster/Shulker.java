// Minecraft stand-in.
package net.minecraft.world.entity.monster;

public class Shulker extends net.minecraft.world.entity.Entity {
    public Shulker(Object type, net.minecraft.world.level.Level level) { super(type, level); }
}
