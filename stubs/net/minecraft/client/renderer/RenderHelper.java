// Stand-in for the game (client 1.16), not the game: GUI lighting, which no renderer here uses.
package net.minecraft.client.renderer;

public class RenderHelper
{
    public static void func_227784_d_() {}
}
