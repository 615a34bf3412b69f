// Stand-in for the game's mod loader, not the loader: the attributes the loader adds to the game.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.entity.ai.attributes.Attribute;

public class ForgeMod
{
    private static final Attribute GRAVITY = new Attribute(0.08D);
    public static final Supplier<Attribute> ENTITY_GRAVITY = () -> GRAVITY;
}
