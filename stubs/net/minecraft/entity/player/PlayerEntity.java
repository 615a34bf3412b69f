// Stand-in for the game (client 1.16), not the game: a player.
package net.minecraft.entity.player;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity
{
    public PlayerEntity(World world)
    {
        super(world);
    }
}
