// Stand-in for the game's mod loader, not the loader: the game's event bus.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge
{
    public static final IEventBus EVENT_BUS = new IEventBus();
}
