// Stand-in for the game (client 1.16), not the game: a book and quill.
package net.minecraft.item;

public class WritableBookItem extends Item
{
    public WritableBookItem(Item.Properties builder)
    {
        super(builder);
    }
}
