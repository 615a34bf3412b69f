// Stand-in for the game's mod loader, not the loader: the side this game runs as: these stand-ins are the client.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment
{
    public static final Dist dist = Dist.CLIENT;
}
