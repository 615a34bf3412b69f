// Stand-in for the game (client 1.16), not the game: an entity with a position, motion and the flags the mod reads.
package net.minecraft.entity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class Entity
{
    public final World field_70170_p;
    /** Fall distance. */
    public float field_70143_R;
    /** Airborne. */
    public boolean field_70160_al;
    /** Collided horizontally. */
    public boolean field_70123_F;
    /** Pitch and yaw in degrees: pitch 90 looks straight down, yaw -90 looks along +x. */
    public float field_70125_A;
    public float field_70177_z;
    private Vector3d position = new Vector3d(0, 0, 0);
    private Vector3d motion = new Vector3d(0, 0, 0);
    private boolean onGround;
    private boolean removed;

    public Entity(World world)
    {
        field_70170_p = world;
    }

    public Vector3d func_213303_ch()
    {
        return position;
    }

    public void func_70107_b(double x, double y, double z)
    {
        position = new Vector3d(x, y, z);
    }

    public Vector3d func_213322_ci()
    {
        return motion;
    }

    public void func_213317_d(Vector3d motion)
    {
        this.motion = motion;
    }

    public boolean func_233570_aj_()
    {
        return onGround;
    }

    public void func_230245_c_(boolean onGround)
    {
        this.onGround = onGround;
    }

    public BlockPos func_233580_cy_()
    {
        return new BlockPos(position.func_82615_a(), position.func_82617_b(), position.func_82616_c());
    }

    public boolean func_70089_S()
    {
        return !removed;
    }

    public void func_70106_y()
    {
        removed = true;
    }

    public Vector3d func_70040_Z()
    {
        double pitch = Math.toRadians(field_70125_A);
        double yaw = Math.toRadians(field_70177_z);
        return new Vector3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /**
     * Moves by the vector. Moving down into a solid block lands on top of it: on the ground, not
     * airborne, no downward motion and no fall distance; a fall through air adds to the fall distance.
     */
    public void func_213315_a(MoverType type, Vector3d move)
    {
        // There is no horizontal collision here: only a downward move into a solid block stops,
        // unlike the game.
        Vector3d to = position.func_178787_e(move);
        BlockPos block = new BlockPos(to.func_82615_a(), to.func_82617_b(), to.func_82616_c());
        boolean landed = move.func_82617_b() < 0 && !field_70170_p.func_180495_p(block).func_196958_f();
        if (landed)
        {
            to = new Vector3d(to.func_82615_a(), block.func_177956_o() + 1, to.func_82616_c());
            motion = new Vector3d(motion.func_82615_a(), 0, motion.func_82616_c());
            field_70143_R = 0;
        }
        else if (move.func_82617_b() < 0)
        {
            field_70143_R -= move.func_82617_b();
        }
        position = to;
        onGround = landed;
        field_70160_al = !landed;
    }
}
