// Stand-in for the game (client 1.16), not the game: a namespaced name, namespace:path.
package net.minecraft.util;

import java.util.Objects;

public class ResourceLocation
{
    private final String namespace;
    private final String path;

    /**
     * Unlike the game, which throws on characters not allowed in a namespace or path, this stub
     * stores both unchecked.
     */
    public ResourceLocation(String namespace, String path)
    {
        this.namespace = namespace;
        this.path = path;
    }

    public String func_110624_b()
    {
        return namespace;
    }

    public String func_110623_a()
    {
        return path;
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof ResourceLocation && toString().equals(other.toString());
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(namespace, path);
    }

    @Override
    public String toString()
    {
        return namespace + ":" + path;
    }
}
