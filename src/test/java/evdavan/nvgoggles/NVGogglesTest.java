/*
 * Checks, through the Loaded helper's single mod load, that the five items are registered in order
 * under the mod's namespace. It also checks that the client tick hooks are live: gamma reaches 2.0
 * after a player tick and a render START.
 */
package evdavan.nvgoggles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.Test;

class NVGogglesTest
{
    @Test
    void loadingRegistersTheFiveItemsAndHooksTickTockToTheGamesTicks()
    {
        assertEquals("[wfnvgoggles:itemgoldenfeather, wfnvgoggles:itemdiamondfeather, wfnvgoggles:itembattery, "
                + "wfnvgoggles:nvgoggleshelmet, wfnvgoggles:nveffecttestitem]", Loaded.ITEMS.getKeys().toString());
        // assertSame shows that the registry holds the static instance itself.
        assertSame(NVGoggles.ITEM_NV_GOGGLES_HELMET, Loaded.ITEMS.getValue(new ResourceLocation("wfnvgoggles", "nvgoggleshelmet")));

        Minecraft mc = Loaded.client(NVGoggles.ITEM_NV_GOGGLES_HELMET);
        Loaded.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, mc.field_71439_g));
        Loaded.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, 0));
        assertEquals(2.0, mc.field_71474_y.field_74333_Y);
    }
}
