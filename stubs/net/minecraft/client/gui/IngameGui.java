// Stand-in for the game (client 1.16), not the game: the HUD, which counts its draws.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

public class IngameGui
{
    public int draws;

    /**
     * Only counts; the game draws the HUD.
     */
    public void func_238445_a_(MatrixStack matrixStack, float partialTicks)
    {
        draws++;
    }
}
