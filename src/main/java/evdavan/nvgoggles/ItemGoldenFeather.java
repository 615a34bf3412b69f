/*
 * Reshapes the motion of a living entity while it holds the golden feather. The field_72995_K
 * branch first checks a set of exit conditions, then mixes the look direction into the motion,
 * ramps the sideways push in over time and caps the fall speed. The other branch clears fall
 * distance and, during fast falls, calls func_222118_a on the held stack. m_fall_start and
 * m_curTick live on the item object rather than on any stack.
 */
package evdavan.nvgoggles;

import java.util.Date;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;

public class ItemGoldenFeather extends Item
{
    public static final String NAME = "itemgoldenfeather";
    public ItemGoldenFeather(Properties properties)
    {
        super(properties);
    }

    /**
     * Wall-clock start of the current glide; null means the next gliding call restarts the ramp
     * from zero.
     */
    private Date m_fall_start = null;
    private int m_curTick = 0;

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity rawEntity, int itemSlot, boolean isSelected) {
        if (worldIn.field_72995_K)
        {
            if (((rawEntity) instanceof LivingEntity))
            {
                LivingEntity livingEntity = ((LivingEntity) (rawEntity));
                if ((livingEntity.field_70143_R > 0 ))
                {
                    livingEntity.field_70143_R = 0;
                }
                // Any one of these ends the glide: a different held item, func_233570_aj_ true,
                // field_70160_al false, vertical motion zero or upward, field_70123_F set, or an
                // unselected stack.
                if ((livingEntity.func_184614_ca().func_77973_b() != NVGoggles.ITEM_GOLDEN_FEATHER) ||
                        livingEntity.func_233570_aj_() ||
                        (!livingEntity.field_70160_al) ||
                        (rawEntity.func_213322_ci().func_82617_b() >= 0 ) ||
                        livingEntity.field_70123_F ||
                        (!isSelected))
                {
                    livingEntity.field_70143_R = 0;
                    m_fall_start = null;
                    m_curTick = 0;
                    return;
                }
                //stop gliding once the block below is not air
                if ( !worldIn.func_180495_p(rawEntity.func_233580_cy_().func_177977_b()).func_196958_f() &&
                        ((rawEntity.func_233580_cy_().func_177956_o()) - (rawEntity.func_233580_cy_().func_177956_o() ) < 0.01))
                {
                    livingEntity.field_70143_R = 0;
                    m_fall_start = null;
                    m_curTick = 0;
                    return;
                }


                if (m_fall_start == null)
                {
                    m_fall_start = new Date();
                }

                Date curDate = new Date();
                final double RAMP_FACTOR = 2500;
                // The ramp follows wall-clock time, not ticks: 1250 ms gives 0.5, and 2500 ms or
                // more caps it at 1.
                double timeInMillis = curDate.getTime() - m_fall_start.getTime();
                double moveRamp = timeInMillis / RAMP_FACTOR;
                moveRamp = Math.min(moveRamp, 1);

                final double LOOK_MULTIPLIER_MAX = 0.3;
                ModifiableAttributeInstance gravity = livingEntity.func_110148_a(ForgeMod.ENTITY_GRAVITY.get());
                gravity.func_111126_e();

                Vector3d lookVec = livingEntity.func_70040_Z();
                Vector3d normedLookVec = lookVec.func_72432_b();
                double active_y = lookVec.func_82617_b();
                // Only a downward look counts: a look y of -0.5 gives 0.5, which is capped to 0.3,
                // and any upward look gives 0.
                double compare_y = Math.abs(Math.min(active_y, 0));                 //magnitude
                double look_multiplier = Math.min(LOOK_MULTIPLIER_MAX, compare_y);
                normedLookVec =  normedLookVec.func_216372_d(look_multiplier,look_multiplier,look_multiplier);


                Vector3d normalFallMotionVec = livingEntity.func_213322_ci();
                Vector3d normedMotionVec = normalFallMotionVec.func_72432_b();
                // Fall speed is floored at -0.1, so -0.4 becomes -0.1 while -0.05 is kept; x and z
                // pass through unchanged.
                double newmotiony = Math.max(normalFallMotionVec.func_82617_b(), -0.1);
                Vector3d minFallMotionVec = new Vector3d( normalFallMotionVec.func_82615_a(), newmotiony, normalFallMotionVec.func_82616_c());
                double movey = lookVec.func_82617_b() + normalFallMotionVec.func_82617_b();
                // Held within -0.1 to 0, so this move never lifts the entity.
                movey = Math.max(movey, -0.1);
                movey = Math.min(movey, 0.0);
                // At the start of a glide the ramp is near 0, so the sideways push is near 0 too.
                double movex = (normedLookVec.func_82615_a() + normedMotionVec.func_82615_a()) * moveRamp;
                double movez = (normedLookVec.func_82616_c()  + normedMotionVec.func_82616_c()) * moveRamp;
                Vector3d moveVec = new Vector3d(movex, movey, movez);

                livingEntity.func_213317_d(minFallMotionVec);

                livingEntity.func_213315_a(MoverType.SELF, moveVec);
            }
        }
        else if (!worldIn.func_201670_d())
        {
            LivingEntity livingEntity = ((LivingEntity) (rawEntity));
            if (livingEntity.func_184614_ca().func_77973_b() == NVGoggles.ITEM_GOLDEN_FEATHER)
            {
                livingEntity.field_70143_R = 0;
                if (livingEntity.func_213322_ci().func_82617_b() < -0.5)
                {
                    // Starting from 0, the first call fires, resets to 0 and steps to 1; the
                    // second call skips and steps to 2; the third fires again. So func_222118_a
                    // runs on every second fast-falling call.
                    if (m_curTick % 2 == 0) {
                        livingEntity.func_184614_ca().func_222118_a(1, livingEntity, (e) -> {
                            e.func_213361_c(EquipmentSlotType.MAINHAND);
                        });
                        m_curTick = 0;
                    }
                    m_curTick++;
                }
            }
        }
    }
}
