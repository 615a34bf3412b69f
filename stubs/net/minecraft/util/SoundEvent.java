// Stand-in for the game (client 1.16), not the game: a sound that can be played.
package net.minecraft.util;

public class SoundEvent
{
}
