// Stand-in for the game (client 1.16), not the game: what moves an entity.
package net.minecraft.entity;

public enum MoverType
{
    SELF
}
