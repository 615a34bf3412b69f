/*
 * Builds the five items once as static fields, each named in the mod's namespace at class load, so
 * the registry receives the same instances that other code refers to. The constructor only
 * subscribes listeners: registerItems on the mod bus for the Item registry's Register event, and,
 * on the client, two tick handlers on the game bus. It must run before that event is posted, or
 * the items are never registered.
 */
package evdavan.nvgoggles;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * The class the loader creates: holds the mod's items, registers them, and on the client hooks
 * TickTock's handlers to the game's ticks.
 */
@Mod(NVGoggles.MODID)
public class NVGoggles
{
    public static final String MODID = "wfnvgoggles";

    public static final Item ITEM_GOLDEN_FEATHER = new ItemGoldenFeather(new Item.Properties()).setRegistryName(MODID, ItemGoldenFeather.NAME);
    public static final Item ITEM_DIAMOND_FEATHER = new ItemDiamondFeather(new Item.Properties()).setRegistryName(MODID, ItemDiamondFeather.NAME);
    public static final Item ITEM_BATTERY = new ItemBattery(new Item.Properties()).setRegistryName(MODID, ItemBattery.NAME);
    public static final Item ITEM_NV_GOGGLES_HELMET = new NVGogglesHelmet(new ArmorMaterialBattery(), EquipmentSlotType.HEAD, new Item.Properties()).setRegistryName(MODID, "nvgoggleshelmet");
    public static final Item ITEM_NV_EFFECT_TEST_ITEM = new NVEffectTestItem(new Item.Properties()).setRegistryName(MODID, "nveffecttestitem");

    public NVGoggles()
    {
        // The generic filter keeps other registries' Register events away from registerItems.
        FMLJavaModLoadingContext.get().getModEventBus().addGenericListener(Item.class, EventPriority.NORMAL, false, RegistryEvent.Register.class, this::registerItems);
        // A dedicated server gets item registration alone, without the render and player tick
        // hooks.
        if (FMLEnvironment.dist == Dist.CLIENT)
        {
            MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, TickEvent.RenderTickEvent.class, TickTock::tick);
            MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, TickEvent.PlayerTickEvent.class, TickTock::tickClient);
        }
    }

    private void registerItems(RegistryEvent.Register<Item> event)
    {
        // NVGogglesTest expects the registry's keys in exactly this order.
        event.getRegistry().registerAll(ITEM_GOLDEN_FEATHER, ITEM_DIAMOND_FEATHER, ITEM_BATTERY, ITEM_NV_GOGGLES_HELMET, ITEM_NV_EFFECT_TEST_ITEM);
    }
}
