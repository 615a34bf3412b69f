// Stand-in for the game (client 1.16), not the game: the whole-numbered position of a block.
package net.minecraft.util.math;

import java.util.Objects;

public class BlockPos
{
    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** The block that holds the point (x, y, z). */
    public BlockPos(double x, double y, double z)
    {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos func_177977_b()
    {
        return new BlockPos(x, y - 1, z);
    }

    public int func_177956_o()
    {
        return y;
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof BlockPos && x == ((BlockPos) other).x && y == ((BlockPos) other).y && z == ((BlockPos) other).z;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(x, y, z);
    }
}
