// Stand-in for the game (client 1.16), not the game: the position-and-colour vertex format.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats
{
    public static final VertexFormat field_181706_f = new VertexFormat();
}
