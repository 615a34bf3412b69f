/*
 * Applies a night-vision look on the client while the head slot holds
 * NVGoggles.ITEM_NV_GOGGLES_HELMET, using static Forge tick handlers that share a few flags.
 * tickClient sets nvEffectEnabled in the END phase of player ticks. In the START phase of render
 * ticks, tickFirst raises gamma to NV_GAMMA while the flag is set and writes the saved value back
 * once it clears. In the END phase, tickContrast draws full-screen blended quads over the frame
 * and then redraws the HUD on top. tickFirst, tickClient and tickContrast each return early under
 * the same guard, so the state stays frozen while that guard fails.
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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;

@OnlyIn(Dist.CLIENT)
public class TickTock2 {
	private static final Logger LOGGER = LogManager.getLogger();
	/**
	 * State is static and shared by all handlers; nvEffectEnabled is written on player ticks and read
	 * on render ticks.
	 */
	private static boolean renderBrightness = false;
	private static boolean nvEffectEnabled = false;
	/**
	 * True from the tick gamma is first forced to NV_GAMMA until the tick it is restored; while
	 * true, storedGamma holds the value to put back.
	 */
	private static boolean gammaChanged = false;
	private static final double NV_GAMMA = 2.0;
	/**
	 * Starts at 0.0 but is only written back when gammaChanged is true, which requires a value to
	 * have been captured first.
	 */
	private static double storedGamma = 0.0;
	
	/**
	 * Each sub-handler checks event.phase itself, so a START event only reaches the gamma step and
	 * an END event only the overlay.
	 */
	@SuppressWarnings("unused")
	public static void tick(TickEvent.RenderTickEvent event) {
		// The gamma step runs before the overlay, so the overlay is drawn for the same state of
		// nvEffectEnabled.
		tickFirst(event);
		tickContrast(event);
	}
	
	@SuppressWarnings("unused")
	public static void tickFirst(TickEvent.RenderTickEvent event) {
		Minecraft mc = Minecraft.func_71410_x();
		PlayerEntity player = mc.field_71439_g;

		if (event.phase == TickEvent.Phase.START) {
			// Returning here delays both forcing and restoring gamma until a player is present and
			// passes func_70089_S, func_71356_B holds, func_147113_T is false and field_71462_r is
			// null.
			if (player == null || !player.func_70089_S() || !mc.func_71356_B() || mc.func_147113_T() || mc.field_71462_r != null) {
				return;
			}

			// While enabled, the first tick saves the current gamma and sets NV_GAMMA; later ticks
			// only act if something moved gamma away from NV_GAMMA.
			if(nvEffectEnabled){
				// check if gamma changed for whatever reason
				if (!gammaChanged) {
					gammaChanged = true;
					storedGamma = mc.field_71474_y.field_74333_Y;
					mc.field_71474_y.field_74333_Y = NV_GAMMA;
				} else {
					// A value set elsewhere while the goggles are on becomes the new value to
					// restore. For example, with storedGamma at 0.5, a change of gamma to 1.0
					// makes storedGamma 1.0 and puts gamma back to 2.0, and removing the goggles
					// later restores 1.0.
					if (gammaChanged && mc.field_71474_y.field_74333_Y != NV_GAMMA) {
						storedGamma = mc.field_71474_y.field_74333_Y;
						mc.field_71474_y.field_74333_Y = NV_GAMMA;
					}
				}

		    }
		    else if (gammaChanged) {
		    	// Runs on the first start-phase tick after the goggles come off, so gamma is
		    	// put back to storedGamma once.
		    	Minecraft.func_71410_x().field_71474_y.field_74333_Y = storedGamma;
				gammaChanged = false;
		    }
		}
	}
	
	@SuppressWarnings("unused")
	public static void tickClient(TickEvent.PlayerTickEvent event) {
		Minecraft mc = Minecraft.func_71410_x();
		// Uses the event's player rather than the client's own player field, so the flag follows
		// whichever player the event carries.
		PlayerEntity player = event.player;

			// Only the END phase updates nvEffectEnabled, under the same guard as the render handlers.
			if (event.phase == TickEvent.Phase.END) {
				if (player == null || !player.func_70089_S() || !mc.func_71356_B() || mc.func_147113_T() || mc.field_71462_r != null) {
					return;
				}
			    // The head-slot item is compared by reference with the goggles item, so anything
			    // else in that slot clears the flag.
			    nvEffectEnabled = ((player.func_184582_a(EquipmentSlotType.HEAD)).func_77973_b() == NVGoggles.ITEM_NV_GOGGLES_HELMET);

			}
	}
	
	
	@SuppressWarnings("unused")
	public static void tickContrast(TickEvent.RenderTickEvent event) {
		Minecraft mc = Minecraft.func_71410_x();
		if (event.phase == TickEvent.Phase.END) {
    
			if (mc.field_71439_g == null || !mc.field_71439_g.func_70089_S() || !mc.func_71356_B() || mc.func_147113_T() || mc.field_71462_r != null) {
				return;
			}
			if(nvEffectEnabled){
				// Binds the white square texture from the wfnvgoggles namespace before the quads
				// are drawn.
				Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("wfnvgoggles", "textures/whitesquare.png"));
				// Two passes with color 0 under ONE and ONE_MINUS_DST_COLOR give dst*(1-dst) each
				// time. A channel at 0.5 becomes 0.25 and then 0.1875, and one at 0.9 drops to
				// 0.09 after the first pass, so bright areas are darkened most.
				drawMinSquare(0, 0, 0, 1.0F);
				drawMinSquare(0, 0, 0, 1.0F);
				
				// GL_MIN ignores the blend factors and keeps min(0.5, dst) per channel, capping
				// every channel at 0.5 before the contrast passes.
				drawMinSquare_clip(0.5f, 0.5f, 0.5f, 1.0F);

				// Keeps the FUNC_ADD equation restored by drawMinSquare_clip; with destination
				// alpha 1 each pass gives dst*src + dst, so red and blue grow by 1.5 and green by
				// 2. Continuing from 0.1875, red and blue reach 0.28125 and then 0.421875, while
				// green reaches 0.375 and then 0.75, tinting the image green.
				drawContrastSquare(0.5f, 1.0f, 0.5f);
				drawContrastSquare(0.5f, 1.0f, 0.5f);
				
				// set up a GUI projection and draw the HUD again on top of the overlay
				RenderSystem.defaultBlendFunc();
		        float renderPartialTicks = event.renderTickTime;
				MainWindow mainwindow = mc.func_228018_at_();
				RenderSystem.clear(GL11.GL_DEPTH_BUFFER_BIT, Minecraft.field_142025_a);
				RenderSystem.matrixMode(GL11.GL_PROJECTION);
				RenderSystem.loadIdentity();
				// Width and height are the func_198109_k and func_198091_l window values divided
				// by func_198100_s, with a depth range of 1000 to 3000; the translate by -2000
				// below puts z 0 inside that range.
				RenderSystem.ortho(0.0D, (double) mainwindow.func_198109_k() / (double) mainwindow.func_198100_s(), (double) mainwindow.func_198091_l() / (double) mainwindow.func_198100_s(), 0.0D, 1000.0D, 3000.0D);
				RenderSystem.matrixMode(GL11.GL_MODELVIEW);
				RenderSystem.loadIdentity();
				RenderSystem.translatef(0.0F, 0.0F, -2000.0F);
				RenderHelper.func_227784_d_();
				MatrixStack matrixstack = new MatrixStack();
				// The guard above already returned when field_71462_r is set, so only
				// field_74319_N decides whether the HUD is redrawn here.
				if (!mc.field_71474_y.field_74319_N || mc.field_71462_r != null) {
					RenderSystem.defaultAlphaFunc();

					mc.field_71456_v.func_238445_a_(matrixstack, renderPartialTicks);

					// Clearing depth again after the HUD leaves an empty depth buffer for any
					// drawing that follows in this frame.
					RenderSystem.clear(GL11.GL_DEPTH_BUFFER_BIT, Minecraft.field_142025_a);
				}
			}
		}
	}
	
	
	/**
	 * Mean of the array; an empty array gives 0/0, which is NaN for floats.
	 */
	private static float calcAvg(float[] fColor) {
		float total = 0;
		float count = 0;
		for(float floht : fColor) {
			total += floht;
			count++;
		}
		return total/count;
	}
	
	/**
	 * Population variance around the given mean, dividing by count rather than count - 1; for
	 * example {0.2, 0.4} with mean 0.3 gives 0.01. Math.pow returns a double, and += narrows it
	 * back to float.
	 */
	private static float calcVariance(float[] fColor, float avg) {
		float total = 0;
		float count = 0;
		for(float floht : fColor) {
			total += Math.pow(floht - avg, 2.0);
			count++;
		}
		return total/count;
	}
	
	/**
	 * Largest value strictly between 0 and 0.9, or 0 if none qualifies; {0.5, 0.95} gives 0.5.
	 */
	private static float calcMax(float[] fColor) {
		float maxV = 0;
		for(float floht : fColor) {
			if(floht > maxV && floht < 0.9) {
				maxV = floht;
			}
		}
		return maxV;
	}
	
	/**
	 * Smallest value above 0.1, or 9999 if none qualifies; {0.05, 0.3} gives 0.3.
	 */
	private static float calcMin(float[] fColor) {
		float minV = 9999;
		for(float floht : fColor) {
			if(floht < minV && floht > 0.1) {
				minV = floht;
			}
		}
		return minV;
	}
	
	/**
	 * Expects interleaved RGB floats. Each output channel gets length/3 entries, so the length must
	 * be a multiple of 3, or the last index overruns the shorter arrays.
	 */
	private static float[][] splitBuffer(float[] fbuff){
		float[] redbuffer = new float[fbuff.length/3];
		float[] greenbuffer = new float[fbuff.length/3];
		float[] bluebuffer = new float[fbuff.length/3];
		int coloridx = 0;
		int floatidx = 0;
		for(float floht : fbuff) {
		if(floatidx%3 == 0) {
			redbuffer[coloridx] = floht;
		}
		else if(floatidx%3 == 1) {
			greenbuffer[coloridx] = floht;
		}
		else {
			bluebuffer[coloridx] = floht;
		}
		// coloridx is computed from the next float's index, so it only advances after a blue
		// entry. Floats 0 to 2 go to index 0 and floats 3 to 5 to index 1, so [r0,g0,b0,r1,g1,b1]
		// yields reds [r0,r1].
		coloridx = (floatidx + 1) / 3;
		floatidx++;
		}
		return new float[][] {redbuffer, greenbuffer, bluebuffer};
	}
	
	/**
	 * Reads the whole window area from the lower-left corner as RGB floats, giving width*height*3
	 * values, row by row from the bottom, in the interleaved order splitBuffer expects.
	 */
	private static float[] getPixels() {
		int width = Minecraft.func_71410_x().func_228018_at_().func_198109_k();
		int height = Minecraft.func_71410_x().func_228018_at_().func_198091_l();
		LOGGER.debug("getPixels WxH " + width + " x " + height );
		float[] fbuff = new float[width*height*3];
		GL11.glReadPixels(0, 0, width, height, GL11.GL_RGB, GL11.GL_FLOAT, fbuff);
		return fbuff;
	}
	
	/**
	 * Each call reads the current window size, so the result follows resizes.
	 */
	private static int getFBHeight() {
		return Minecraft.func_71410_x().func_228018_at_().func_198091_l();
	}
	
	private static int getFBWidth() {
		return Minecraft.func_71410_x().func_228018_at_().func_198109_k();
	}
	
	private static void drawBrightnessSquare(float intensity_r, float intensity_g, float intensity_b, float opacity){
        RenderSystem.enableBlend();
		RenderSystem.disableDepthTest();
		RenderSystem.enableColorMaterial();
		
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder bufferBuilder = tessellator.func_178180_c();
        final int x = 0;
        final int y = 0;
        final int width = 2000;
        final int depth = 2000;
        bufferBuilder.func_181668_a(GL11.GL_POLYGON, DefaultVertexFormats.field_181706_f);
        
        
        RenderSystem.blendEquation(GL14.GL_FUNC_ADD);
        RenderSystem.blendFunc(GlStateManager.SourceFactor.DST_COLOR, GlStateManager.DestFactor.DST_ALPHA);
        
        // Only this later blendFunc is in effect at the draw, giving src*src + dst*dst per
        // channel; intensity 0.5 over dst 0.4 gives 0.25 + 0.16 = 0.41.
        RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_COLOR, GlStateManager.DestFactor.DST_COLOR);
        
		bufferBuilder.func_225582_a_(x + 0,     y + depth, 0.0D).func_227885_a_(intensity_r, intensity_g, intensity_b, opacity).func_181675_d();
        bufferBuilder.func_225582_a_(x + width, y + depth, 0.0D).func_227885_a_(intensity_r, intensity_g, intensity_b, opacity).func_181675_d();
        bufferBuilder.func_225582_a_(x + width, y + 0,     0.0D).func_227885_a_(intensity_r, intensity_g, intensity_b, opacity).func_181675_d();
        bufferBuilder.func_225582_a_(x + 0,     y + 0,     0.0D).func_227885_a_(intensity_r, intensity_g, intensity_b, opacity).func_181675_d();
        // GL_POLYGON with four vertices draws one quad. This endVertex call follows
        // the fourth vertex.
        bufferBuilder.func_181675_d();

		tessellator.func_78381_a();
	}
	
	// Full-screen quad blended with GL_MIN.
    private static void drawMinSquare_clip(float intensity_r, float intensity_g, float intensity_b, float opacity){
        RenderSystem.enableBlend();
        RenderSystem.enableAlphaTest();
		RenderSystem.disableDepthTest();
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder bufferBuilder = tessellator.func_178180_c();
        final int x = 0;
        final int y = 0;
        final int width = 2000;
        final int depth = 2000;
        bufferBuilder.func_181668_a(GL11.GL_POLYGON, DefaultVertexFormats.field_181706_f);
        // Blend state set after the vertex batch begins still applies, because it only needs to be
        // in place by the final tessellator call.
        RenderSystem.blendEquation(GL14.GL_MIN);
        RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_COLOR, GlStateManager.DestFactor.ONE_MINUS_DST_COLOR);
		bufferBuilder.func_225582_a_(x + 0,     y + depth, 0.0D).func_227885_a_(intensity_r, intensity_g, intensity_b, opacity).func_181675_d();
        bufferBuilder.func_225582_a_(x + width, y + depth, 0.0D).func_227885_a_(intensity_r, intensity_g, intensity_b, opacity).func_181675_d();
        bufferBuilder.func_225582_a_(x + width, y + 0,     0.0D).func_227885_a_(intensity_r, intensity_g, intensity_b, opacity).func_181675_d();
        bufferBuilder.func_225582_a_(x + 0,     y + 0,     0.0D).func_227885_a_(intensity_r, intensity_g, intensity_b, opacity).func_181675_d();
        bufferBuilder.func_181675_d();
		tessellator.func_78381_a();
		// Restoring FUNC_ADD keeps GL_MIN from carrying into drawContrastSquare and any later
		// drawing.
		RenderSystem.blendEquation(GL14.GL_FUNC_ADD);
	}
    	
    private static void drawMinSquare(float intensity_r, float intensity_g, float intensity_b, float opacity){
        RenderSystem.enableBlend();
        RenderSystem.enableAlphaTest();
		RenderSystem.disableDepthTest();
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder bufferBuilder = tessellator.func_178180_c();
        final int x = 0;
        final int y = 0;
        // The quad covers 0 to 2000 on x and y in whatever projection is current; tickContrast
        // calls these helpers before it loads its own projection.
        final int width = 2000;
        final int depth = 2000;
        bufferBuilder.func_181668_a(GL11.GL_POLYGON, DefaultVertexFormats.field_181706_f);
        RenderSystem.blendEquation(GL14.GL_FUNC_ADD);
        // The quad color is added to dst*(1-dst); tickContrast passes black, so only the
        // dst*(1-dst) term remains.
        RenderSystem.blendFunc(GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE_MINUS_DST_COLOR);
		bufferBuilder.func_225582_a_(x + 0,     y + depth, 0.0D).func_227885_a_(intensity_r, intensity_g, intensity_b, opacity).func_181675_d();
        bufferBuilder.func_225582_a_(x + width, y + depth, 0.0D).func_227885_a_(intensity_r, intensity_g, intensity_b, opacity).func_181675_d();
        bufferBuilder.func_225582_a_(x + width, y + 0,     0.0D).func_227885_a_(intensity_r, intensity_g, intensity_b, opacity).func_181675_d();
        bufferBuilder.func_225582_a_(x + 0,     y + 0,     0.0D).func_227885_a_(intensity_r, intensity_g, intensity_b, opacity).func_181675_d();
        bufferBuilder.func_181675_d();
		tessellator.func_78381_a();
		RenderSystem.blendEquation(GL14.GL_FUNC_ADD);
	}
	
    /**
     * Sets no blend equation, so it uses whatever equation is current. Alpha is fixed at 1, and
     * the result depends on destination alpha through DST_ALPHA.
     */
    private static void drawContrastSquare(float intensity_r, float intensity_g, float intensity_b){
        RenderSystem.enableBlend();
		
		RenderSystem.disableDepthTest();
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder bufferBuilder = tessellator.func_178180_c();
        final int x = 0;
        final int y = 0;
        final int width = 2000;
        final int depth = 2000;
        bufferBuilder.func_181668_a(GL11.GL_POLYGON, DefaultVertexFormats.field_181706_f);
        RenderSystem.blendFunc(GlStateManager.SourceFactor.DST_COLOR, GlStateManager.DestFactor.DST_ALPHA);
		bufferBuilder.func_225582_a_(x + 0,     y + depth, 0.0D).func_227885_a_(intensity_r, intensity_g, intensity_b, 1f).func_181675_d();
        bufferBuilder.func_225582_a_(x + width, y + depth, 0.0D).func_227885_a_(intensity_r, intensity_g, intensity_b, 1f).func_181675_d();
        bufferBuilder.func_225582_a_(x + width, y + 0,     0.0D).func_227885_a_(intensity_r, intensity_g, intensity_b, 1f).func_181675_d();
        bufferBuilder.func_225582_a_(x + 0,     y + 0,     0.0D).func_227885_a_(intensity_r, intensity_g, intensity_b, 1f).func_181675_d();
        bufferBuilder.func_181675_d();
		tessellator.func_78381_a();
	}
	
	@SuppressWarnings("unused")
	public static void tickBackup(TickEvent.RenderTickEvent event) {
		Minecraft mc = Minecraft.func_71410_x();
		if (event.phase == TickEvent.Phase.END) {
			if (mc.field_71439_g == null || !mc.field_71439_g.func_70089_S() || !mc.func_71356_B()) {
				return;
			}
			LOGGER.debug("Tock!");
			Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder bufferBuilder = tessellator.func_178180_c();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("wfnvgoggles", "textures/whitesquare.png"));

			RenderSystem.enableBlend();
			RenderSystem.disableDepthTest();

			bufferBuilder.func_181668_a(GL11.GL_POLYGON, DefaultVertexFormats.field_181706_f);	

			bufferBuilder.func_225582_a_(0.0D,   200.0D,   0.0D).func_227885_a_(0.5f, 0.5f, 0.5f, 0.5f) .func_181675_d();
			bufferBuilder.func_225582_a_(200.0D,  200.0D,  0.0D).func_227885_a_(0.5f, 0.5f, 0.5f, 0.5f) .func_181675_d();
			bufferBuilder.func_225582_a_(200.0D,  0.0D,   0.0D) .func_227885_a_(0.5f, 0.5f, 0.5f, 0.5f) .func_181675_d();
			bufferBuilder.func_225582_a_(0.0D, 0.0D, 0.0D).func_227885_a_(0.5f, 0.5f, 0.5f, 0.5f).func_181675_d();
			bufferBuilder.func_181675_d();	   
			// The separate color and alpha factors and the equation value 260 are set after the
			// vertices are buffered; they only need to be in place before the final tessellator
			// call, and neither is reset afterward.
			RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.DST_COLOR, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.DST_ALPHA);

			RenderSystem.blendEquation(260);
			tessellator.func_78381_a();
		}
	}

}
