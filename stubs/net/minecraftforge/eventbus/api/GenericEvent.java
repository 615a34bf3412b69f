// Stand-in for the game's mod loader, not the loader: an event about one type of thing.
package net.minecraftforge.eventbus.api;

public class GenericEvent<T> extends Event
{
    private final Class<T> type;

    public GenericEvent(Class<T> type)
    {
        this.type = type;
    }

    public Class<T> getGenericType()
    {
        return type;
    }
}
