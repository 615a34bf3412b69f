// Stand-in for the game (client 1.16), not the game: the example start. It plays the game's part,
// loading the mod and running a few ticks on the stand-ins; every figure it prints comes from the mod's code.
package net.minecraft.client.main;

import evdavan.nvgoggles.NVGoggles;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.IForgeRegistry;

public class Main
{
    /**
     * Ignores args and runs a fixed demo of the mod on the stubs, unlike the game's main, which
     * parses launch options and starts the client.
     */
    public static void main(String[] args) throws InterruptedException
    {
        new NVGoggles();
        IForgeRegistry<Item> items = new IForgeRegistry<>();
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegistryEvent.Register<>(Item.class, items));
        System.out.println("Registered items: " + items.getKeys());

        Minecraft mc = new Minecraft();
        mc.field_71439_g = new PlayerEntity(new World(true));
        mc.field_71474_y.field_74333_Y = 0.5;
        System.out.println("Goggles on:");
        mc.field_71439_g.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(NVGoggles.ITEM_NV_GOGGLES_HELMET));
        frames(mc, 3);
        System.out.println("Goggles off:");
        mc.field_71439_g.func_184201_a(EquipmentSlotType.HEAD, ItemStack.field_190927_a);
        frames(mc, 2);

        glide(new World(true));
        glide(new World(false));
    }

    private static void frames(Minecraft mc, int count)
    {
        for (int frame = 0; frame < count; frame++)
        {
            int quads = Tessellator.func_178181_a().quadsDrawn;
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, mc.field_71439_g));
            MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, 0));
            double gamma = mc.field_71474_y.field_74333_Y;
            MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, 0));
            System.out.printf("  frame %d: gamma %.1f while rendering, overlay quads drawn %d%n", frame, gamma, Tessellator.func_178181_a().quadsDrawn - quads);
        }
    }

    /** A player walks off a ledge 3 blocks above the floor, holding the golden feather, looking down ahead. */
    private static void glide(World world) throws InterruptedException
    {
        System.out.println("Golden feather, " + (world.field_72995_K ? "client" : "server") + " world:");
        world.func_175656_a(new BlockPos(0, 3, 0), BlockState.SOLID);
        for (int x = 0; x < 40; x++)
        {
            world.func_175656_a(new BlockPos(x, 0, 0), BlockState.SOLID);
        }
        PlayerEntity player = new PlayerEntity(world);
        ItemStack feather = new ItemStack(NVGoggles.ITEM_GOLDEN_FEATHER);
        player.func_184201_a(EquipmentSlotType.MAINHAND, feather);
        player.func_70107_b(0.5, 4, 0.5);
        player.field_70125_A = 30;
        player.field_70177_z = -90;
        player.func_213317_d(new Vector3d(0.2, 0, 0));
        double gravity = player.func_110148_a(ForgeMod.ENTITY_GRAVITY.get()).func_111126_e();
        for (int tick = 0; tick < 100 && !(tick > 3 && player.func_233570_aj_()); tick++)
        {
            feather.func_77973_b().func_77663_a(feather, world, player, 0, true);
            player.func_213315_a(MoverType.SELF, player.func_213322_ci());
            Vector3d motion = player.func_213322_ci();
            player.func_213317_d(new Vector3d(motion.func_82615_a(), (motion.func_82617_b() - gravity) * 0.98, motion.func_82616_c()));
            System.out.printf("  tick %d: position %s motion %s fall distance %.2f%n", tick, player.func_213303_ch(), player.func_213322_ci(), player.field_70143_R);
            Thread.sleep(50);
        }
    }
}
