// Stand-in for the game's mod loader, not the loader: an event posted on a bus.
package net.minecraftforge.eventbus.api;

public class Event
{
}
