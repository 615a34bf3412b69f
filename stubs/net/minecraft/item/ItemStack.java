// Stand-in for the game (client 1.16), not the game: a stack of an item, with the damage it has taken.
package net.minecraft.item;

import java.util.function.Consumer;

public class ItemStack
{
    public static final ItemStack field_190927_a = new ItemStack(null);

    private final Item item;
    private int damage;

    public ItemStack(Item item)
    {
        this.item = item;
    }

    public Item func_77973_b()
    {
        return item;
    }

    public int func_77952_i()
    {
        return damage;
    }

    /** Damages a stack by amount; the empty stack takes none. */
    public <T> void func_222118_a(int amount, T entity, Consumer<T> onBroken)
    {
        // Unlike the game, never calls onBroken.
        if (item != null)
        {
            damage += amount;
        }
    }
}
