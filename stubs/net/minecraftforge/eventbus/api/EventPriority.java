// Stand-in for the game's mod loader, not the loader: the order of listeners; this bus calls them in the order they were added.
package net.minecraftforge.eventbus.api;

public enum EventPriority
{
    /**
     * One of five.
     */
    NORMAL
}
