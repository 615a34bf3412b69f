package evdavan.nvgoggles;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.IForgeRegistry;

/** The mod loaded once, as the loader does: its listeners stay on the game's buses for every test. */
final class Loaded
{
    /**
     * Shared by every test; it is filled only once, by the static block.
     */
    static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>();

    /**
     * Runs once per JVM. A second NVGoggles would add a second set of tick listeners, so tests
     * load the mod only through here.
     */
    static
    {
        new NVGoggles();
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegistryEvent.Register<>(Item.class, ITEMS));
    }

    /** A running client whose living player wears the given item on the head. */
    static Minecraft client(Item head)
    {
        // Each new client becomes the running instance, replacing the client of any earlier test.
        Minecraft mc = new Minecraft();
        mc.field_71439_g = new PlayerEntity(new World(true));
        mc.field_71439_g.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(head));
        return mc;
    }

    static void post(TickEvent event)
    {
        MinecraftForge.EVENT_BUS.post(event);
    }
}
