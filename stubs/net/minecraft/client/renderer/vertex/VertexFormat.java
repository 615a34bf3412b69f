// Stand-in for the game (client 1.16), not the game: a vertex format.
package net.minecraft.client.renderer.vertex;

public class VertexFormat
{
}
