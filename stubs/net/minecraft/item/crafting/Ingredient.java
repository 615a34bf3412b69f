// Stand-in for the game (client 1.16), not the game: an ingredient matching any of some items.
package net.minecraft.item.crafting;

import net.minecraft.item.Item;

public class Ingredient
{
    private final Item[] items;

    private Ingredient(Item[] items)
    {
        this.items = items;
    }

    public static Ingredient func_199804_a(Item... items)
    {
        return new Ingredient(items);
    }
}
