// Stand-in for the game (client 1.16), not the game: an immutable vector of three doubles.
package net.minecraft.util.math.vector;

public class Vector3d
{
    private final double x;
    private final double y;
    private final double z;

    public Vector3d(double x, double y, double z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double func_82615_a()
    {
        return x;
    }

    public double func_82617_b()
    {
        return y;
    }

    public double func_82616_c()
    {
        return z;
    }

    /** Scaled to length 1; a vector of (almost) no length gives the zero vector. */
    public Vector3d func_72432_b()
    {
        double length = Math.sqrt(x * x + y * y + z * z);
        return length < 1.0E-4D ? new Vector3d(0, 0, 0) : new Vector3d(x / length, y / length, z / length);
    }

    public Vector3d func_216372_d(double factorX, double factorY, double factorZ)
    {
        return new Vector3d(x * factorX, y * factorY, z * factorZ);
    }

    public Vector3d func_178787_e(Vector3d other)
    {
        return new Vector3d(x + other.x, y + other.y, z + other.z);
    }

    @Override
    public String toString()
    {
        // Rounds to three decimals; the game prints full doubles.
        return String.format("(%.3f, %.3f, %.3f)", x, y, z);
    }
}
