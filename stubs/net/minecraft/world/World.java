// Stand-in for the game (client 1.16), not the game: a client or server world of blocks, air where none is set.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;

public class World
{
    /** Whether this is the client's world. */
    public final boolean field_72995_K;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public World(boolean client)
    {
        field_72995_K = client;
    }

    public boolean func_201670_d()
    {
        return field_72995_K;
    }

    public BlockState func_180495_p(BlockPos pos)
    {
        return blocks.getOrDefault(pos, BlockState.AIR);
    }

    public void func_175656_a(BlockPos pos, BlockState state)
    {
        // Unlike the game, any height is stored.
        blocks.put(pos, state);
    }
}
