/*
 * Drives the loaded mod with posted player and render tick events on a stub client whose player
 * wears the goggles helmet. It checks gamma, the overlay quads counted by the stub tessellator,
 * the bound texture and the HUD draws.
 */
package evdavan.nvgoggles;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.Test;

class GogglesTest
{
    /**
     * Each test posts this before a render START so that the mod has seen the current head slot.
     */
    private static void playerTick(Minecraft mc)
    {
        Loaded.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, mc.field_71439_g));
    }

    /** Quads drawn by a render tick's END. */
    private static int renderEnd()
    {
        // quadsDrawn is a running total on the shared tessellator, so the count is taken as a
        // difference.
        int before = Tessellator.func_178181_a().quadsDrawn;
        Loaded.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, 0));
        return Tessellator.func_178181_a().quadsDrawn - before;
    }

    @Test
    void gogglesOnRaiseGammaAndDrawTheOverlayAndHudOffPutGammaBack()
    {
        Minecraft mc = Loaded.client(NVGoggles.ITEM_NV_GOGGLES_HELMET);
        // 0.7 is the gamma the goggles must give back when they come off.
        mc.field_71474_y.field_74333_Y = 0.7;
        playerTick(mc);
        Loaded.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, 0));
        assertEquals(2.0, mc.field_71474_y.field_74333_Y);
        // Worn goggles draw five quads with the white-square texture, and the mod then draws the
        // HUD once itself.
        assertEquals(5, renderEnd());
        assertEquals(new ResourceLocation("wfnvgoggles", "textures/whitesquare.png"), mc.func_110434_K().bound);
        assertEquals(1, mc.field_71456_v.draws);

        // A battery on the head counts as goggles off.
        mc.field_71439_g.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(NVGoggles.ITEM_BATTERY));
        playerTick(mc);
        Loaded.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, 0));
        assertEquals(0.7, mc.field_71474_y.field_74333_Y);
        assertEquals(0, renderEnd());
        // Still 1, because no HUD draw happens with the goggles off.
        assertEquals(1, mc.field_71456_v.draws);
        mc.field_71474_y.field_74333_Y = 0.4;
        Loaded.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, 0));
        assertEquals(0.4, mc.field_71474_y.field_74333_Y, "a gamma set with the goggles off stays");
        assertEquals(0, new ArmorMaterialBattery().func_200896_a(EquipmentSlotType.HEAD), "durability, not armour points");
    }

    @Test
    void nothingIsDrawnWhilePausedWithAScreenOpenOrWithNoLivingPlayerAndNoHudWhenHidden()
    {
        // Paused, a screen open, or a removed player: each alone stops both the overlay and the
        // HUD draw.
        for (Consumer<Minecraft> guard : Arrays.<Consumer<Minecraft>>asList(
                mc -> mc.paused = true, mc -> mc.field_71462_r = new Screen(), mc -> mc.field_71439_g.func_70106_y()))
        {
            Minecraft mc = Loaded.client(NVGoggles.ITEM_NV_GOGGLES_HELMET);
            playerTick(mc);
            guard.accept(mc);
            assertEquals(0, renderEnd());
            assertEquals(0, mc.field_71456_v.draws);
        }

        Minecraft mc = Loaded.client(NVGoggles.ITEM_NV_GOGGLES_HELMET);
        // With the HUD hidden, the overlay still draws five quads but the HUD is not drawn.
        mc.field_71474_y.field_74319_N = true;
        playerTick(mc);
        assertEquals(5, renderEnd());
        assertEquals(0, mc.field_71456_v.draws);
    }
}
