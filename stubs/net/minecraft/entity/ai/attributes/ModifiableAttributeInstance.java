// Stand-in for the game (client 1.16), not the game: an entity's instance of an attribute; no modifiers here, so its value is the default.
package net.minecraft.entity.ai.attributes;

public class ModifiableAttributeInstance
{
    private final Attribute attribute;

    public ModifiableAttributeInstance(Attribute attribute)
    {
        this.attribute = attribute;
    }

    public double func_111126_e()
    {
        return attribute.defaultValue;
    }
}
