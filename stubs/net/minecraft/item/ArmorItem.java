// Stand-in for the game (client 1.16), not the game: armour for one slot, taking its protection from the material.
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;

public class ArmorItem extends Item
{
    private final int damageReduceAmount;

    public ArmorItem(IArmorMaterial materialIn, EquipmentSlotType slot, Item.Properties builderIn)
    {
        super(builderIn);
        damageReduceAmount = materialIn.func_200902_b(slot);
    }
}
