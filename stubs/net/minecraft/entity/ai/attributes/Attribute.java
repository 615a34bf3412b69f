// Stand-in for the game (client 1.16), not the game: an attribute with its default value.
package net.minecraft.entity.ai.attributes;

public class Attribute
{
    final double defaultValue;

    public Attribute(double defaultValue)
    {
        this.defaultValue = defaultValue;
    }
}
