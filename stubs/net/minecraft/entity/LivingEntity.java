// Stand-in for the game (client 1.16), not the game: a living entity with equipment slots and attributes.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class LivingEntity extends Entity
{
    private final Map<EquipmentSlotType, ItemStack> slots = new EnumMap<>(EquipmentSlotType.class);
    private final Map<Attribute, ModifiableAttributeInstance> attributes = new HashMap<>();

    public LivingEntity(World world)
    {
        super(world);
    }

    public ItemStack func_184582_a(EquipmentSlotType slot)
    {
        return slots.getOrDefault(slot, ItemStack.field_190927_a);
    }

    public void func_184201_a(EquipmentSlotType slot, ItemStack stack)
    {
        slots.put(slot, stack);
    }

    public ItemStack func_184614_ca()
    {
        return func_184582_a(EquipmentSlotType.MAINHAND);
    }

    public ModifiableAttributeInstance func_110148_a(Attribute attribute)
    {
        // Any attribute exists here at its default; the game gives null for missing ones.
        return attributes.computeIfAbsent(attribute, ModifiableAttributeInstance::new);
    }

    /** Plays the break animation of a slot's item, which no renderer here shows. */
    public void func_213361_c(EquipmentSlotType slot)
    {
    }
}
