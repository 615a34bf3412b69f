// Stand-in for the game (client 1.16), not the game: no renderer runs here, so GL state calls do nothing.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;

/**
 * Every method body here is empty, while the game's calls set OpenGL blend, depth, alpha and
 * matrix state.
 */
public class RenderSystem
{
    public static void enableBlend() {}
    public static void disableDepthTest() {}
    public static void enableColorMaterial() {}
    public static void enableAlphaTest() {}
    public static void blendEquation(int mode) {}
    public static void blendFunc(GlStateManager.SourceFactor source, GlStateManager.DestFactor dest) {}
    public static void blendFuncSeparate(GlStateManager.SourceFactor source, GlStateManager.DestFactor dest, GlStateManager.SourceFactor sourceAlpha, GlStateManager.DestFactor destAlpha) {}
    public static void defaultBlendFunc() {}
    public static void defaultAlphaFunc() {}
    public static void clear(int mask, boolean checkError) {}
    public static void matrixMode(int mode) {}
    public static void loadIdentity() {}
    public static void ortho(double left, double right, double bottom, double top, double zNear, double zFar) {}
    public static void translatef(float x, float y, float z) {}
}
