// Stand-in for the game (client 1.16), not the game: the sounds the mod names.
package net.minecraft.util;

public class SoundEvents
{
    /** The sound of putting armour on. */
    public static final SoundEvent field_187725_r = new SoundEvent();
}
