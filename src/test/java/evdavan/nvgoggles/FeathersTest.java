/*
 * Exercises the two feathers' inventory ticks on stub players and worlds, calling the item's tick
 * directly rather than through a game loop. The golden feather's tests cover the client glide and
 * its sideways ramp, six ways a glide ends, and the server's fall-distance clearing and wear. The
 * diamond feather's test covers fall distance and ground state on both sides. The golden feather
 * keeps its glide state on the item, which every test shares, so each test starts only after an
 * unselected tick has ended any glide.
 */
package evdavan.nvgoggles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.function.Consumer;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FeathersTest
{
    /** The golden feather keeps its glide start and tick counter on the item, for all holders: a glide that ends resets both. */
    @BeforeEach
    void endAnyGlide()
    {
        tick(NVGoggles.ITEM_GOLDEN_FEATHER, faller(new World(true)), false);
    }

    /** A player in the air, falling at 0.4 a tick with a fall distance of 3, holding the golden feather, looking down along +x. */
    private static PlayerEntity faller(World world)
    {
        PlayerEntity player = new PlayerEntity(world);
        player.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(NVGoggles.ITEM_GOLDEN_FEATHER));
        player.func_70107_b(0.5, 10.5, 0.5);
        // At -0.4 a tick the server test sees no wear; it raises the fall speed to -0.6 to get
        // damage.
        player.func_213317_d(new Vector3d(0, -0.4, 0));
        player.field_70160_al = true;
        player.field_70143_R = 3;
        // Pitch 30 and yaw -90 give a look vector of about (0.866, -0.5, 0), so any push lands on
        // x and z stays 0.5.
        player.field_70125_A = 30;
        player.field_70177_z = -90;
        return player;
    }

    /** Ticks the item as the game ticks a carried stack in slot 0. */
    private static void tick(Item item, PlayerEntity player, boolean selected)
    {
        // Each call passes a new stack, so damage shows on the player's held stack and glide
        // timing comes from the item, never from the stack ticked here.
        item.func_77663_a(new ItemStack(item), player.field_70170_p, player, 0, selected);
    }

    @Test
    void goldenFeatherGlidesOnTheClient() throws InterruptedException
    {
        PlayerEntity player = faller(new World(true));
        tick(NVGoggles.ITEM_GOLDEN_FEATHER, player, true);
        // The fall slows from -0.4 to -0.1 a tick, the player drops 0.1 to 10.4, and the fall
        // distance becomes the 0.1 just fallen instead of 3 plus 0.1.
        assertEquals(-0.1, player.func_213322_ci().func_82617_b(), 1e-9);
        assertEquals(10.4, player.func_213303_ch().func_82617_b(), 1e-9);
        assertEquals(0.5, player.func_213303_ch().func_82615_a(), 1e-9);
        assertEquals(0.1f, player.field_70143_R, 1e-6);

        // The push grows with real time since the glide began, so the test sleeps instead of
        // counting ticks.
        Thread.sleep(100);
        tick(NVGoggles.ITEM_GOLDEN_FEATHER, player, true);
        double pushed = player.func_213303_ch().func_82615_a() - 0.5;
        // The upper bound is 0.3 times the look's x part, 0.3 × cos 30° ≈ 0.26; after 100 ms the
        // push must still be below that.
        assertTrue(pushed > 0 && pushed < 0.3 * Math.cos(Math.toRadians(30)), "sideways push ramping up: " + pushed);
        assertEquals(0.5, player.func_213303_ch().func_82616_c(), 1e-9);
    }

    @Test
    void theGlideEndsAndItsRampRestarts() throws InterruptedException
    {
        // Each case alone ends the glide on a fresh faller: on the ground, not airborne, no
        // motion, blocked sideways, the diamond feather in the main hand, or a solid block 1.5
        // below at y 9.
        for (Consumer<PlayerEntity> end : Arrays.<Consumer<PlayerEntity>>asList(
                player -> player.func_230245_c_(true),
                player -> player.field_70160_al = false,
                player -> player.func_213317_d(new Vector3d(0, 0, 0)),
                player -> player.field_70123_F = true,
                player -> player.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(NVGoggles.ITEM_DIAMOND_FEATHER)),
                player -> player.field_70170_p.func_175656_a(new BlockPos(0, 9, 0), BlockState.SOLID)))
        {
            PlayerEntity player = faller(new World(true));
            end.accept(player);
            Vector3d motion = player.func_213322_ci();
            tick(NVGoggles.ITEM_GOLDEN_FEATHER, player, true);
            // An ended glide clears the fall distance but leaves position and motion untouched.
            assertEquals(0, player.field_70143_R);
            assertEquals(10.5, player.func_213303_ch().func_82617_b());
            assertEquals(motion, player.func_213322_ci());
        }

        PlayerEntity player = faller(new World(true));
        tick(NVGoggles.ITEM_GOLDEN_FEATHER, player, true);
        Thread.sleep(100);
        // An unselected tick in mid-glide ends it; the next selected tick is a first glide tick
        // again, so it gives no sideways push.
        tick(NVGoggles.ITEM_GOLDEN_FEATHER, player, false);
        assertEquals(0, player.field_70143_R);
        tick(NVGoggles.ITEM_GOLDEN_FEATHER, player, true);
        assertEquals(0.5, player.func_213303_ch().func_82615_a(), 1e-9);
    }

    @Test
    void goldenFeatherOnTheServerClearsFallDistanceAndDamagesTheHeldFeatherEverySecondFastTick()
    {
        PlayerEntity player = faller(new World(false));
        ItemStack held = player.func_184614_ca();
        tick(NVGoggles.ITEM_GOLDEN_FEATHER, player, true);
        // On the server the first tick clears the fall distance of 3, but at -0.4 a tick it adds
        // no wear.
        assertEquals(0, player.field_70143_R);
        assertEquals(0, held.func_77952_i());

        player.func_213317_d(new Vector3d(0, -0.6, 0));
        int[] damage = new int[4];
        for (int i = 0; i < damage.length; i++)
        {
            tick(NVGoggles.ITEM_GOLDEN_FEATHER, player, true);
            damage[i] = held.func_77952_i();
        }
        // At -0.6 a tick the held stack takes 1 damage on every second tick: 1, 1, 2, 2 over four
        // ticks.
        assertEquals("[1, 1, 2, 2]", Arrays.toString(damage));

        player.func_184201_a(EquipmentSlotType.MAINHAND, ItemStack.field_190927_a);
        player.field_70143_R = 3;
        tick(NVGoggles.ITEM_GOLDEN_FEATHER, player, true);
        // With an empty main hand, the server tick neither clears the fall distance nor wears the
        // old stack, which keeps its 2 damage.
        assertEquals(3, player.field_70143_R);
        assertEquals(2, held.func_77952_i());
    }

    @Test
    void diamondFeatherClearsFallDistance()
    {
        PlayerEntity player = faller(new World(true));
        tick(NVGoggles.ITEM_DIAMOND_FEATHER, player, false);
        // On the client, the diamond feather clears fall distance even when the golden one is
        // held, but it does not put the player on the ground.
        assertEquals(0, player.field_70143_R);
        assertFalse(player.func_233570_aj_());

        player = diamondFaller(new World(true));
        tick(NVGoggles.ITEM_DIAMOND_FEATHER, player, false);
        // Held in the main hand while falling, it sets the player on the ground.
        assertTrue(player.func_233570_aj_());
        player = diamondFaller(new World(true));
        player.func_213317_d(new Vector3d(0, 0.2, 0));
        tick(NVGoggles.ITEM_DIAMOND_FEATHER, player, false);
        // Moving up at 0.2, the player is not put on the ground.
        assertFalse(player.func_233570_aj_());

        player = diamondFaller(new World(false));
        tick(NVGoggles.ITEM_DIAMOND_FEATHER, player, false);
        // On the server the fall distance is cleared with the diamond feather in hand, and left at
        // 3 with the golden one.
        assertEquals(0, player.field_70143_R);
        player = faller(new World(false));
        tick(NVGoggles.ITEM_DIAMOND_FEATHER, player, false);
        assertEquals(3, player.field_70143_R);
    }

    private static PlayerEntity diamondFaller(World world)
    {
        PlayerEntity player = faller(world);
        player.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(NVGoggles.ITEM_DIAMOND_FEATHER));
        return player;
    }
}
