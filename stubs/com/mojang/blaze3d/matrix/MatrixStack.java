// Stand-in for the game (client 1.16), not the game: a matrix stack that nothing reads.
package com.mojang.blaze3d.matrix;

/**
 * Holds no transforms, unlike the game's.
 */
public class MatrixStack
{
}
