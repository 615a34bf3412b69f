// Stand-in for the game (client 1.16), not the game: the running client, holding what the mod reads each tick.
package net.minecraft.client;

import java.util.Locale;

import net.minecraft.client.gui.IngameGui;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.PlayerEntity;

public class Minecraft
{
    public static final boolean field_142025_a = System.getProperty("os.name").toLowerCase(Locale.ROOT).contains("mac");
    private static Minecraft instance;

    public PlayerEntity field_71439_g;
    public final GameSettings field_71474_y = new GameSettings();
    public Screen field_71462_r;
    public final IngameGui field_71456_v = new IngameGui();
    /** Stand-in state: a local world runs on the integrated server, and the game is not paused. */
    public boolean singleplayer = true;
    public boolean paused;
    private final TextureManager textureManager = new TextureManager();
    private final MainWindow window = new MainWindow(854, 480, 2);

    /** Starts the client: it becomes the running instance. */
    public Minecraft()
    {
        instance = this;
    }

    public static Minecraft func_71410_x()
    {
        return instance;
    }

    /**
     * This answers from a settable field, whereas the game checks for an integrated server.
     */
    public boolean func_71356_B()
    {
        return singleplayer;
    }

    public boolean func_147113_T()
    {
        return paused;
    }

    public TextureManager func_110434_K()
    {
        return textureManager;
    }

    public MainWindow func_228018_at_()
    {
        return window;
    }
}
