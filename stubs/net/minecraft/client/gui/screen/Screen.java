// Stand-in for the game (client 1.16), not the game: an open screen (menu).
package net.minecraft.client.gui.screen;

public class Screen
{
}
