// Stand-in for the game (client 1.16), not the game: the game's items that the mod names.
package net.minecraft.item;

public class Items
{
    public static final Item field_151156_bN = new Item(new Item.Properties());
}
