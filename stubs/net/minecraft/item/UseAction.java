// Stand-in for the game (client 1.16), not the game: how an item is used.
package net.minecraft.item;

public enum UseAction
{
    /**
     * Two of seven.
     */
    NONE, SPEAR
}
