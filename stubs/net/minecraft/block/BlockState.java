// Stand-in for the game (client 1.16), not the game: a block is air or solid.
package net.minecraft.block;

public class BlockState
{
    public static final BlockState AIR = new BlockState(true);
    public static final BlockState SOLID = new BlockState(false);

    private final boolean air;

    private BlockState(boolean air)
    {
        this.air = air;
    }

    public boolean func_196958_f()
    {
        return air;
    }
}
