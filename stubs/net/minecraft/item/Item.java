// Stand-in for the game (client 1.16), not the game: an item type, registered under a name; carried stacks are ticked through func_77663_a.
package net.minecraft.item;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item implements IForgeRegistryEntry<Item>
{
    private ResourceLocation registryName;

    /**
     * Ignores properties, unlike the game, which reads stack size, durability.
     */
    public Item(Item.Properties properties)
    {
    }

    public Item setRegistryName(String modID, String name)
    {
        registryName = new ResourceLocation(modID, name);
        return this;
    }

    @Override
    public ResourceLocation getRegistryName()
    {
        return registryName;
    }

    /** Called every tick for each stack an entity carries; selected when it is the held slot. */
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected)
    {
    }

    public UseAction func_77661_b(ItemStack stack)
    {
        return UseAction.NONE;
    }

    public static class Properties
    {
    }
}
