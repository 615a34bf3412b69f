// Stand-in for the game's mod loader, not the loader: a registry of entries by name, each name once.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class IForgeRegistry<V extends IForgeRegistryEntry<V>>
{
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    @SafeVarargs
    public final void registerAll(V... values)
    {
        for (V value : values)
        {
            if (value.getRegistryName() == null || entries.putIfAbsent(value.getRegistryName(), value) != null)
            {
                throw new IllegalArgumentException("No name, or a name registered twice: " + value.getRegistryName());
            }
        }
    }

    public V getValue(ResourceLocation name)
    {
        return entries.get(name);
    }

    public Set<ResourceLocation> getKeys()
    {
        return entries.keySet();
    }
}
