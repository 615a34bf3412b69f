// Stand-in for the game's mod loader, not the loader: the tick events the game posts, at the start and the end of each tick.
package net.minecraftforge.event;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event
{
    public final Phase phase;

    protected TickEvent(Phase phase)
    {
        this.phase = phase;
    }

    public enum Phase { START, END }

    public static class RenderTickEvent extends TickEvent
    {
        public final float renderTickTime;

        public RenderTickEvent(Phase phase, float renderTickTime)
        {
            super(phase);
            this.renderTickTime = renderTickTime;
        }
    }

    public static class PlayerTickEvent extends TickEvent
    {
        public final PlayerEntity player;

        public PlayerTickEvent(Phase phase, PlayerEntity player)
        {
            super(phase);
            this.player = player;
        }
    }
}
