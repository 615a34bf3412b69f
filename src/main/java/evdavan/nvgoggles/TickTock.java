/*
 * Applies a night-vision look while NVGoggles.ITEM_NV_GOGGLES_HELMET sits in the player's head
 * slot. tickClient runs on player ticks and writes the shared flag nvEffectEnabled. tick runs on
 * render ticks and hands each event to tickFirst, which acts only in the START phase, and to
 * tickContrast, which acts only in the END phase. tickFirst swaps the client's field_74333_Y
 * setting for NV_GAMMA and puts the saved value back once the flag clears, while tickContrast
 * darkens, caps and tints the frame with full-screen blended quads and then draws the GUI on top.
 * splitBuffer separates the interleaved RGB floats that getPixels reads, and the calc helpers
 * summarise one channel.
 */
package evdavan.nvgoggles;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.TickEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;

/**
 * tickFirst() -> Raises gamma before rendering while the goggles are worn
 * tickClient() -> What armor is the player wearing
 * tickContrast() -> Draws the night vision overlay and re-renders the GUI
 */

public class TickTock {

    private static final Logger LOGGER = LogManager.getLogger();

    private static boolean renderBrightness = false;
    /**
     * Written only by tickClient and read by tickFirst and tickContrast, so the render side
     * follows the head-slot check from the last qualifying player tick.
     */
    private static boolean nvEffectEnabled = false;
    /**
     * True while field_74333_Y holds NV_GAMMA because of tickFirst; it makes tickFirst save the
     * old value once on entry and restore it once on exit.
     */
    private static boolean gammaChanged = false;
    private static final double NV_GAMMA = 2.0;
    /**
     * The value put back when the effect ends; it starts at 0 and is only read after tickFirst has
     * stored into it.
     */
    private static double storedGamma = 0;

    /**
     * Both handlers get every render tick event, but their phase checks mean only tickFirst does
     * work at START and only tickContrast at END.
     */
    public static void tick(TickEvent.RenderTickEvent event)
    {
        if(Minecraft.func_71410_x() == null){
            return;
        }
        tickFirst(event);
        tickContrast(event);
    }

    public static void tickFirst(TickEvent.RenderTickEvent event)
    {
        Minecraft mc = Minecraft.func_71410_x();
        PlayerEntity player = mc.field_71439_g;

        // Any failed check skips the whole method, so gamma is neither set nor restored on that
        // frame; a restore that is due waits for the next frame that passes.
        if (event.phase != TickEvent.Phase.START
                || player == null
                || !player.func_70089_S()
                || !mc.func_71356_B()
                || mc.func_147113_T()
                || mc.field_71462_r != null)
            return;

        // On the first qualifying frame with the effect on, the current setting is saved and
        // replaced by NV_GAMMA.
        if (nvEffectEnabled) {
            if (!gammaChanged) {
                gammaChanged = true;
                storedGamma = mc.field_71474_y.field_74333_Y;
                mc.field_71474_y.field_74333_Y = NV_GAMMA;
            } else {
                // If something else changes the setting while the effect is on, say to 0.8, that
                // value becomes the saved one and NV_GAMMA is put back, so 0.8 is what gets
                // restored later.
                if (gammaChanged && mc.field_71474_y.field_74333_Y != NV_GAMMA) {
                    storedGamma = mc.field_71474_y.field_74333_Y;
                    mc.field_71474_y.field_74333_Y = NV_GAMMA;
                }
            }
        } else if (gammaChanged) {
            // Restoring runs once, on the first qualifying frame after the effect turns off.
            Minecraft.func_71410_x().field_71474_y.field_74333_Y = storedGamma;
            gammaChanged = false;
        }
    }


    public static void tickClient(TickEvent.PlayerTickEvent event)
    {
        Minecraft mc = Minecraft.func_71410_x();
        PlayerEntity player = event.player;

        // Only the END phase counts, and unlike tickFirst there is no func_71356_B test.
        if (event.phase != TickEvent.Phase.END
                || player == null
                || !player.func_70089_S()
                || mc.func_147113_T()
                || mc.field_71462_r != null)
            return;

        // Recomputed on each qualifying tick, so taking the item off clears the flag on the next
        // one; while a check above fails the flag keeps its last value.
        nvEffectEnabled = player.func_184582_a(EquipmentSlotType.HEAD).func_77973_b() == NVGoggles.ITEM_NV_GOGGLES_HELMET;
    }

    public static void tickContrast(TickEvent.RenderTickEvent event)
    {
        Minecraft mc = Minecraft.func_71410_x();

        // The same checks as tickFirst except func_71356_B, applied in the END phase.
        if(event.phase != TickEvent.Phase.END
                || mc.field_71439_g == null
                || !mc.field_71439_g.func_70089_S()
                || mc.func_147113_T()
                || mc.field_71462_r != null)
            return;

        if(nvEffectEnabled) {
            /** Bind the overlay texture */
            Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("wfnvgoggles", "textures/whitesquare.png"));


            // Order matters because each pass blends with what the previous one left. Under an
            // additive equation each black drawMinSquare turns a channel d into d(1-d), so 0.5
            // becomes 0.25 and then 0.1875. The clip pass caps every channel at 0.5, and each
            // contrast pass multiplies d by one plus the quad colour when destination alpha is 1,
            // so 0.1875 ends near 0.42 in red and blue and at 0.75 in green.
            drawMinSquare(0.0F, 0.0F, 0.0F, 1.0F);
            drawMinSquare(0.0F, 0.0F, 0.0F, 1.0F);
            drawMinSquare_clip(0.5F, 0.5F, 0.5F, 1.0F);
            drawContrastSquare(0.5F, 1.0F, 0.5F);
            drawContrastSquare(0.5F, 1.0F, 0.5F);

            // Puts back the usual alpha blending so the GUI drawn below is not mixed using the
            // overlay's custom factors.
            RenderSystem.defaultBlendFunc();

            float partialTicks = event.renderTickTime;

            MainWindow mainwindow = mc.func_228018_at_();
            // The depth buffer is cleared before the GUI is drawn so that the overlay quads
            // cannot hide it.
            RenderSystem.clear(GL11.GL_DEPTH_BUFFER_BIT, Minecraft.field_142025_a);
            // The projection and then the model-view matrix are reset before the GUI pass.
            RenderSystem.matrixMode(GL11.GL_PROJECTION);
            RenderSystem.loadIdentity();
            // The view spans the two window values divided by func_198100_s, so 1920 and 1080 with
            // a divisor of 2 give 960 by 540 units; the depth range 1000 to 3000, together with
            // the -2000 shift below, puts z = 0 in its middle.
            RenderSystem.ortho(0.0D, (double)mainwindow.func_198109_k() / (double)mainwindow.func_198100_s(),
                    (double)mainwindow.func_198091_l() / (double)mainwindow.func_198100_s(), 0.0D, 1000.0D, 3000.0D);
            RenderSystem.matrixMode(GL11.GL_MODELVIEW);
            RenderSystem.loadIdentity();
            RenderSystem.translatef(0.0F, 0.0F, -2000.0F);
            RenderHelper.func_227784_d_();

            MatrixStack matrixstack = new MatrixStack();
            /**
             * Render GUI
             */
            if (!mc.field_71474_y.field_74319_N || mc.field_71462_r != null) {
                RenderSystem.defaultAlphaFunc();
                // Drawing the GUI after the overlay passes keeps it from being darkened and tinted
                // along with the frame.
                mc.field_71456_v.func_238445_a_(matrixstack, partialTicks);
                RenderSystem.clear(GL11.GL_DEPTH_BUFFER_BIT, Minecraft.field_142025_a);
            }
        }
    }

    /**
     * Mean of all entries, so {0.2, 0.4, 0.6} gives 0.4; an empty array gives 0/0, which is NaN
     * for floats.
     */
    private static float calcAvg(float[] fColor)
    {
        float total = 0;
        float count = 0;
        for(float floht: fColor){
            total+=floht;
            count++;
        }
        return total/count;
    }

    /**
     * Mean of squared differences from the given mean, so {0.2, 0.4, 0.6} with mean 0.4 gives
     * (0.04 + 0 + 0.04) / 3, about 0.0267. Math.pow works in double and each sum is narrowed back
     * to float. Empty input gives NaN.
     */
    private static float calcVariance(float[] fColor, float avg)
    {
        float total = 0;
        float count = 0;
        for(float floht: fColor){
            total+=Math.pow(floht-avg, 2);
            count++;
        }
        return total/count;
    }

    /**
     * Largest value strictly between 0 and 0.9, so {0.2, 0.95, 0.5} gives 0.5; an array with no
     * such value gives 0.
     */
    private static float calcMax(float[] fColor)
    {
        float maxV = 0;
        for(float floht: fColor){
            if(floht > maxV && floht < .9){
                maxV = floht;
            }
        }
        return maxV;
    }

    /**
     * Smallest value above 0.1, so {0.05, 0.3, 0.7} gives 0.3; if nothing is above 0.1 the start
     * value 9999 comes back.
     */
    private static float calcMin(float[] fColor)
    {
        float minV = 9999;
        for(float floht: fColor){
            if(floht < minV && floht > 0.1){
                minV = floht;
            }
        }
        return minV;
    }

    /**
     * {r0,g0,b0,r1,g1,b1} yields red {r0,r1}, green {g0,g1} and blue {b0,b1}. The length must be a
     * multiple of three, because with a remainder the channel arrays are too short and the
     * trailing floats index past their end, throwing ArrayIndexOutOfBoundsException.
     */
    private static float[][] splitBuffer(float[] fbuff)
    {
        float[] redbuffer = new  float[fbuff.length/3];
        float[] greenbuffer = new  float[fbuff.length/3];
        float[] bluebuffer = new  float[fbuff.length/3];
        int coloridx = 0;
        int floatidx = 0;
        for(float floht: fbuff) {
            coloridx = floatidx/3;
            if (floatidx % 3 == 0) {
                redbuffer[coloridx] = floht;
            } else if (floatidx % 3 == 1) {
                greenbuffer[coloridx] = floht;
            } else {
                bluebuffer[coloridx] = floht;
            }
            floatidx++;
        }
        return new float[][] {redbuffer, greenbuffer, bluebuffer};
    }

    private static float[] getPixels()
    {
        int width = Minecraft.func_71410_x().func_228018_at_().func_198109_k(); // <-- Width here
        int height = Minecraft.func_71410_x().func_228018_at_().func_198091_l(); // <-- Height here
        // 3 floats per pixel (r,g,b)
        float[] fbuff = new float[width * height * 3];
        // OpenGL reads from the lower-left corner upward, so the first row in the buffer is the
        // bottom of the framebuffer; values of 1920 and 1080 need 6,220,800 floats.
        GL11.glReadPixels(0, 0, width, height, GL11.GL_RGB, GL11.GL_FLOAT, fbuff);
        return fbuff;
    }

    private static int getFBHeight()
    {
        return Minecraft.func_71410_x().func_228018_at_().func_198091_l();
    }
    private static int getFBWidth()
    {
        return Minecraft.func_71410_x().func_228018_at_().func_198109_k();
    }

    /**
     * With the final factors and an additive equation each colour channel becomes s·s + d·d, so a
     * source of 0.5 over 0.6 gives 0.25 + 0.36 = 0.61.
     */
    private static void drawBrightnessSquare(float intensity_r, float intensity_g, float intensity_b, float opacity)
    {
        RenderSystem.enableBlend();
        RenderSystem.disableDepthTest();
        RenderSystem.enableColorMaterial();
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferBuilder = tessellator.func_178180_c();
        int x = 0, y = 0, width = 2000, depth = 2000;

        // The four vertices form one quad of 2000 by 2000 units, which is
        // meant to cover the scaled screen.
        bufferBuilder.func_181668_a(GL11.GL_POLYGON, DefaultVertexFormats.field_181706_f);
        // Only the second blendFunc below takes effect, because it replaces
        // the first.
        RenderSystem.blendEquation(GL14.GL_FUNC_ADD);
        RenderSystem.blendFunc(GlStateManager.SourceFactor.DST_COLOR, GlStateManager.DestFactor.DST_ALPHA);
        RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_COLOR, GlStateManager.DestFactor.DST_COLOR);

        bufferBuilder.func_225582_a_(x + 0, y + depth, 0.0D).func_227885_a_(intensity_r, intensity_g, intensity_b, opacity).func_181675_d();
        bufferBuilder.func_225582_a_(x + width, y + depth, 0.0D).func_227885_a_(intensity_r, intensity_g, intensity_b, opacity).func_181675_d();
        bufferBuilder.func_225582_a_(x + width, y + 0, 0.0D).func_227885_a_(intensity_r, intensity_g, intensity_b, opacity).func_181675_d();
        bufferBuilder.func_225582_a_(x + 0, y + 0, 0.0D).func_227885_a_(intensity_r, intensity_g, intensity_b, opacity).func_181675_d();
        bufferBuilder.func_181675_d();
        tessellator.func_78381_a();
    }

    /**
     * GL_MIN ignores the blend factors set here, so each channel ends at the smaller of quad and
     * frame: 0.8 under a 0.5 quad becomes 0.5, and 0.3 stays 0.3.
     */
    private static void drawMinSquare_clip(float intensity_r, float intensity_g, float intensity_b, float opacity)
    {
        RenderSystem.enableBlend();
        RenderSystem.enableAlphaTest();
        RenderSystem.disableDepthTest();
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferBuilder = tessellator.func_178180_c();
        int x = 0, y = 0, width = 2000, depth = 2000;

        bufferBuilder.func_181668_a(GL11.GL_POLYGON, DefaultVertexFormats.field_181706_f);

        // GL_MIN makes each channel keep the darker of source and destination; the
        // equation is put back to add afterwards so later draws blend normally.
        RenderSystem.blendEquation(GL14.GL_MIN);
        RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_COLOR, GlStateManager.DestFactor.ONE_MINUS_DST_COLOR);
        bufferBuilder.func_225582_a_(x + 0, y + depth, 0.0D).func_227885_a_(intensity_r, intensity_g, intensity_b, opacity).func_181675_d();
        bufferBuilder.func_225582_a_(x + width, y + depth, 0.0D).func_227885_a_(intensity_r, intensity_g, intensity_b, opacity).func_181675_d();
        bufferBuilder.func_225582_a_(x + width, y + 0, 0.0D).func_227885_a_(intensity_r, intensity_g, intensity_b, opacity).func_181675_d();
        bufferBuilder.func_225582_a_(x + 0, y + 0, 0.0D).func_227885_a_(intensity_r, intensity_g, intensity_b, opacity).func_181675_d();
        bufferBuilder.func_181675_d();
        tessellator.func_78381_a();
        RenderSystem.blendEquation(GL14.GL_FUNC_ADD);
    }

    /**
     * Draws with whatever blend equation is current and only resets it to add afterwards. Under
     * add, ONE and ONE_MINUS_DST_COLOR give s + d(1 - d); with the black quad tickContrast passes,
     * 0.8 becomes 0.16 and 0.5 becomes 0.25, so bright pixels fall further than mid tones.
     */
    private static void drawMinSquare(float intensity_r, float intensity_g, float intensity_b, float opacity)
    {
        RenderSystem.enableBlend();
        RenderSystem.enableAlphaTest();
        RenderSystem.disableDepthTest();
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferBuilder = tessellator.func_178180_c();
        int x = 0, y = 0, width = 2000, depth = 2000;

        bufferBuilder.func_181668_a(GL11.GL_POLYGON, DefaultVertexFormats.field_181706_f);

        RenderSystem.blendFunc(GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE_MINUS_DST_COLOR);
        bufferBuilder.func_225582_a_(x + 0, y + depth, 0.0D).func_227885_a_(intensity_r, intensity_g, intensity_b, opacity).func_181675_d();
        bufferBuilder.func_225582_a_(x + width, y + depth, 0.0D).func_227885_a_(intensity_r, intensity_g, intensity_b, opacity).func_181675_d();
        bufferBuilder.func_225582_a_(x + width, y + 0, 0.0D).func_227885_a_(intensity_r, intensity_g, intensity_b, opacity).func_181675_d();
        bufferBuilder.func_225582_a_(x + 0, y + 0, 0.0D).func_227885_a_(intensity_r, intensity_g, intensity_b, opacity).func_181675_d();
        bufferBuilder.func_181675_d();
        tessellator.func_78381_a();
        RenderSystem.blendEquation(GL14.GL_FUNC_ADD);
    }


    /**
     * Alpha is fixed at 1. With DST_COLOR and DST_ALPHA under the additive equation, each channel
     * becomes d·s + d·a_dst. At a destination alpha of 1 that multiplies it by 1 + s, so the
     * colour (0.5, 1, 0.5) scales red and blue by 1.5 and green by 2, with results clamped at 1.
     */
    private static void drawContrastSquare(float intensity_r, float intensity_g, float intensity_b) {
        RenderSystem.enableBlend();
        RenderSystem.disableDepthTest();

        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferBuilder = tessellator.func_178180_c();
        int x = 0, y = 0, width = 2000, depth = 2000;

        bufferBuilder.func_181668_a(GL11.GL_POLYGON, DefaultVertexFormats.field_181706_f);
        RenderSystem.blendFunc(GlStateManager.SourceFactor.DST_COLOR, GlStateManager.DestFactor.DST_ALPHA);

        bufferBuilder.func_225582_a_(x + 0, y + depth, 0.0D).func_227885_a_(intensity_r, intensity_g, intensity_b, 1).func_181675_d();
        bufferBuilder.func_225582_a_(x + width, y + depth, 0.0D).func_227885_a_(intensity_r, intensity_g, intensity_b, 1).func_181675_d();
        bufferBuilder.func_225582_a_(x + width, y + 0, 0.0D).func_227885_a_(intensity_r, intensity_g, intensity_b, 1).func_181675_d();
        bufferBuilder.func_225582_a_(x + 0, y + 0, 0.0D).func_227885_a_(intensity_r, intensity_g, intensity_b, 1).func_181675_d();
        bufferBuilder.func_181675_d();

        tessellator.func_78381_a();

    }

    /**
     * Draws one 200 by 200 square from the origin at colour 0.5 and alpha 0.5 in the END phase,
     * without the pause or screen checks the other render handlers make.
     */
    public static void tickBackup(TickEvent.RenderTickEvent event) {
        Minecraft mc = Minecraft.func_71410_x();

        if (event.phase != TickEvent.Phase.END
                || mc.field_71439_g == null
                || !mc.field_71439_g.func_70089_S()
                || !mc.func_71356_B())
            return;

        // Bind the texture and set up the render system for blending
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferBuilder = tessellator.func_178180_c();
        Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("wfnvgoggles", "textures/whitesquare.png"));

        RenderSystem.enableBlend();
        RenderSystem.disableDepthTest();

        // Draw a square
        bufferBuilder.func_181668_a(GL11.GL_POLYGON, DefaultVertexFormats.field_181706_f);
        bufferBuilder.func_225582_a_(0, 200, 0.0D).func_227885_a_(0.5F, 0.5F, 0.5F, 0.5F).func_181675_d(); // bottom left
        bufferBuilder.func_225582_a_(200, 200, 0.0D).func_227885_a_(0.5F, 0.5F, 0.5F, 0.5F).func_181675_d(); // bottom right
        bufferBuilder.func_225582_a_(200, 0, 0.0D).func_227885_a_(0.5F, 0.5F, 0.5F, 0.5F).func_181675_d(); // top right
        bufferBuilder.func_225582_a_(0, 0, 0.0D).func_227885_a_(0.5F, 0.5F, 0.5F, 0.5F).func_181675_d(); // top left
        bufferBuilder.func_181675_d();

        // The blend is set after the vertices are written but before the draw call, which is when
        // it applies. For colour, ONE and DST_COLOR give 0.5 + d·d, so a destination of 0.4
        // becomes 0.66.
        RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.DST_COLOR, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.DST_ALPHA);
        RenderSystem.blendEquation(GL14.GL_FUNC_ADD);
        tessellator.func_78381_a(); // draws
    }
}
