// Stand-in for the game (client 1.16), not the game: a vertex buffer that counts the vertices it is given.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder
{
    private boolean building;
    private int vertices;

    public void func_181668_a(int mode, VertexFormat format)
    {
        if (building)
        {
            throw new IllegalStateException("Already building");
        }
        building = true;
        vertices = 0;
    }

    public BufferBuilder func_225582_a_(double x, double y, double z)
    {
        vertices++;
        return this;
    }

    /**
     * The colour is dropped; only the vertex count is kept.
     */
    public BufferBuilder func_227885_a_(float red, float green, float blue, float alpha)
    {
        return this;
    }

    public void func_181675_d()
    {
    }

    /** Ends the buffer and gives the number of vertices in it. */
    int finish()
    {
        if (!building)
        {
            throw new IllegalStateException("Not building");
        }
        building = false;
        return vertices;
    }
}
