/*
 * Defines a fixed armor material. Each IArmorMaterial override returns one of the static fields
 * below, so every instance reports the same values, and editing a field changes all of them. Only
 * func_200902_b varies by slot, reading damageReduction; the other overrides return one value
 * whatever slot is passed.
 */
package evdavan.nvgoggles;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;

/*  This represents the base armor material that the battery should inherit as an object

*/
public class ArmorMaterialBattery implements IArmorMaterial
{

    // change these values as necessary
	private static int durability = 0;
    private static int maxDamageReduction = 15;
    /**
     * Four entries, picked in func_200902_b by the slot's func_188454_b index; an index outside 0
     * to 3 throws ArrayIndexOutOfBoundsException.
     */
    private static int[] damageReduction = {2, 5, 6, 2};
	private static int enchantability = 9;
    private static SoundEvent soundEvent = SoundEvents.field_187725_r;
    private static Ingredient repairMaterial = Ingredient.func_199804_a(Items.field_151156_bN);
    private static String name = "wfnvgoggles:battery";
    private static float toughness = 0.0F;
    private static float knockbackResistance = 0f;

    @Override
    public int func_200896_a(EquipmentSlotType slotIn)
    {
        // slotIn is not used, so every slot gets the same value.
        return durability;
    }

    @Override
    public int func_200902_b(EquipmentSlotType slotIn)
    {
    	return damageReduction[slotIn.func_188454_b()];
    }

    @Override
    public int func_200900_a()
    {
        return enchantability;
    }

    @Override
    public SoundEvent func_200899_b()
    {
        return soundEvent;
    }

    @Override
    public Ingredient func_200898_c()
    {
        return repairMaterial;
    }

    @Override
    public String func_200897_d()
    {
        return name;
    }

    @Override
    public float func_200901_e()
    {
        return toughness;
    }

    @Override
    public float func_230304_f_()
    {
        return knockbackResistance;
    }
    

}
