// Stand-in for the game (client 1.16), not the game: the window's size and GUI scale.
package net.minecraft.client;

public class MainWindow
{
    private final int width;
    private final int height;
    private final double guiScale;

    public MainWindow(int width, int height, double guiScale)
    {
        this.width = width;
        this.height = height;
        this.guiScale = guiScale;
    }

    public int func_198109_k()
    {
        return width;
    }

    public int func_198091_l()
    {
        return height;
    }

    public double func_198100_s()
    {
        return guiScale;
    }
}
