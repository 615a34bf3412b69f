// Stand-in for the game (client 1.16), not the game: the blend factors the mod names.
package com.mojang.blaze3d.platform;

public class GlStateManager
{
    public enum SourceFactor { ONE, SRC_COLOR, DST_COLOR }

    public enum DestFactor { DST_ALPHA, DST_COLOR, ONE_MINUS_DST_COLOR }
}
