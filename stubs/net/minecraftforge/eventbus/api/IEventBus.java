// Stand-in for the game's mod loader, not the loader: an event bus that hands each posted event to the listeners added for its type.
package net.minecraftforge.eventbus.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class IEventBus
{
    private final List<Consumer<Event>> listeners = new ArrayList<>();

    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer)
    {
        // Priority and receiveCancelled are ignored; the game's bus orders by priority.
        listeners.add(event -> {
            if (eventType.isInstance(event))
            {
                consumer.accept(eventType.cast(event));
            }
        });
    }

    /** Like addListener, for the events of eventType about genericClassFilter only. */
    public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter, EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer)
    {
        addListener(priority, receiveCancelled, eventType, event -> {
            if (event.getGenericType() == genericClassFilter)
            {
                consumer.accept(event);
            }
        });
    }

    /** Hands the event to its listeners; none cancels it. */
    public boolean post(Event event)
    {
        listeners.forEach(listener -> listener.accept(event));
        return false;
    }
}
