// Stand-in for the game's mod loader, not the loader: the side the game runs as.
package net.minecraftforge.api.distmarker;

public enum Dist
{
    /**
     * No DEDICATED_SERVER here.
     */
    CLIENT
}
