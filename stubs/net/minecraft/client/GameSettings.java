// Stand-in for the game (client 1.16), not the game: the settings the mod reads and writes.
package net.minecraft.client;

public class GameSettings
{
    /** Gamma (brightness). */
    public double field_74333_Y;
    /** Whether the HUD is hidden. */
    public boolean field_74319_N;
}
