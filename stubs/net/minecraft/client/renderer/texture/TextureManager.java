// Stand-in for the game (client 1.16), not the game: binds a texture by loading its PNG from assets/<namespace>/<path> on the class path.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

import net.minecraft.util.ResourceLocation;

public class TextureManager
{
    public ResourceLocation bound;

    /**
     * Throws on a missing PNG; the game shows a placeholder.
     */
    public void func_110577_a(ResourceLocation location)
    {
        String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        try (InputStream in = TextureManager.class.getClassLoader().getResourceAsStream(path))
        {
            if (in == null || ImageIO.read(in) == null)
            {
                throw new IllegalStateException("No PNG texture at " + path);
            }
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
        bound = location;
    }
}
