// Stand-in for the game's mod loader, not the loader: marks what exists on one side only.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn
{
    Dist value();
}
