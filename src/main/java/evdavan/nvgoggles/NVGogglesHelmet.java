/*
 * Defines an ArmorItem whose constructor forwards material, slot and properties to ArmorItem. Its
 * only override, func_77661_b, returns UseAction.SPEAR.
 */
package evdavan.nvgoggles;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NVGogglesHelmet extends ArmorItem
{
    private static final Logger LOGGER = LogManager.getLogger();

    public NVGogglesHelmet(IArmorMaterial materialIn, EquipmentSlotType slot, Item.Properties builderIn)
    {
        super(materialIn, slot, builderIn);
    }

    @Override
    public UseAction func_77661_b(ItemStack stack)
    {
        // The stack argument is not read, so every stack gives the same action.
        return UseAction.SPEAR;
    }
}
