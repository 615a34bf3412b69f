package evdavan.nvgoggles;

import java.util.Date;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ItemDiamondFeather extends Item
{
    public static final String NAME = "itemdiamondfeather";
    private static final Logger LOGGER = LogManager.getLogger();

    public ItemDiamondFeather(Properties properties)
    {
        super(properties);
    }

    private Date m_fall_start = null;
    private double m_floatY = -1000;


    //Clears fall distance; on the client, marks the entity as on ground while it falls holding the diamond feather
    public void func_77663_a(ItemStack stack, World worldIn, Entity rawEntity, int itemSlot, boolean isSelected) {
        // On the client, fall distance is cleared for any living entity holding this item
        // anywhere, before the held-item check below.
        if (worldIn.field_72995_K)
        {
            if (((rawEntity) instanceof LivingEntity))
            {
                LivingEntity livingEntity = ((LivingEntity) (rawEntity));
                if ((livingEntity.field_70143_R > 0 ))
                {
                    livingEntity.field_70143_R = 0;
                }
                // The rest only runs when the main hand holds this item.
                if ((livingEntity.func_184614_ca().func_77973_b() != NVGoggles.ITEM_DIAMOND_FEATHER))
                {
                    return;
                }

                // The ground flag is set only while moving downward, so rising or level motion
                // leaves it unchanged.
                if ((rawEntity.func_213322_ci().func_82617_b() < 0 ))
                {
                    livingEntity.func_230245_c_(true);
                }
                m_floatY = rawEntity.func_213322_ci().func_82617_b();


            }
        }
        else if (!worldIn.func_201670_d())
        {
            LivingEntity livingEntity = ((LivingEntity) (rawEntity));
            // On the server, fall distance is cleared only while the main hand holds the diamond
            // feather.
            if (livingEntity.func_184614_ca().func_77973_b() == NVGoggles.ITEM_DIAMOND_FEATHER)
            {
                livingEntity.field_70143_R = 0;
            }
        }
    }
}
