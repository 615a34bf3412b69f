// Stand-in for the game's mod loader, not the loader: an entry of a registry, known by its name.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V>
{
    ResourceLocation getRegistryName();
}
