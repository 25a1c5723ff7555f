// Minecraft stand-in.
package net.minecraft.world.entity;

public interface EntityTypes {
    String SHULKER = "shulker";
}
