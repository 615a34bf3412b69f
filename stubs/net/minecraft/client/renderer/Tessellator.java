// Stand-in for the game (client 1.16), not the game: draws what was buffered by counting it: four vertices make a quad.
package net.minecraft.client.renderer;

public class Tessellator
{
    private static final Tessellator INSTANCE = new Tessellator();

    private final BufferBuilder buffer = new BufferBuilder();
    public int quadsDrawn;

    public static Tessellator func_178181_a()
    {
        return INSTANCE;
    }

    public BufferBuilder func_178180_c()
    {
        return buffer;
    }

    public void func_78381_a()
    {
        // Counts quads instead of drawing them.
        quadsDrawn += buffer.finish() / 4;
    }
}
