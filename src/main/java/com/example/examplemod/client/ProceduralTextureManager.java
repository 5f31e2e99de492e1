/*
 * Builds 64×64 textures for procedurally coloured entities from one template, classified once into
 * per-pixel codes. Each texture picks a colour for the template's black areas from a Random seeded
 * with the seed, tints the gray areas with one of three tones at their stored brightness, and
 * paints red, white and other pixels in fixed colours. Results are registered as dynamic textures
 * and cached by seed and tone, so the same pair always maps to one location.
 */
package com.example.examplemod.client;

import com.mojang.blaze3d.platform.NativeImage;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;

public class ProceduralTextureManager {
    private static final Map<Integer, ResourceLocation> TEXTURE_CACHE = new HashMap<>();
    private static final int TEXTURE_SIZE = 64;
    
    /**
     * One entry is chosen per texture by the seeded Random, so a given seed always gets the same
     * colour.
     */
    private static final Color[] BLACK_PALETTE = {
        new Color(255, 0, 0),
        new Color(255, 165, 0),
        new Color(255, 255, 0),
        new Color(0, 255, 0),
        new Color(0, 0, 255)
    };
    
    private static final Color[] GRAY_TONES = {
        new Color(255, 0, 0),
        new Color(0, 255, 0),
        new Color(128, 0, 128)
    };
    
    /**
     * Filled by loadTemplate and shared by every texture; templateGrayBrightness is set only where
     * the code is 2.
     */
    private static int[][] templateMask = null;
    private static int[][] templateGrayBrightness = null;
    private static boolean templateLoaded = false;
    
    public static ResourceLocation getTexture(int seed, int grayToneType) {
        int cacheKey = seed * 10 + grayToneType;
        if (TEXTURE_CACHE.containsKey(cacheKey)) {
            return TEXTURE_CACHE.get(cacheKey);
        }
        ResourceLocation texture = generateTexture(seed, grayToneType);
        TEXTURE_CACHE.put(cacheKey, texture);
        return texture;
    }
    
    /**
     * The loaded flag is set even after a failure, so a missing template is not retried; every
     * pixel then becomes code 1 and textures come out as one solid palette colour.
     */
    private static void loadTemplate() {
        if (templateLoaded) return;
        
        templateMask = new int[TEXTURE_SIZE][TEXTURE_SIZE];
        templateGrayBrightness = new int[TEXTURE_SIZE][TEXTURE_SIZE];
        
        try {
            ResourceLocation templateLoc = new ResourceLocation("dropletinfection", 
                "textures/entity/procedural_texture_template.png");
            InputStream stream = Minecraft.m_91087_().m_91098_().m_213713_(templateLoc).get().m_215507_();
            BufferedImage image = ImageIO.read(stream);
            stream.close();
            
            // Mask codes: 0 other, 1 black, 2 gray, 3 red, 4 white
            for (int x = 0; x < TEXTURE_SIZE && x < image.getWidth(); x++) {
                for (int y = 0; y < TEXTURE_SIZE && y < image.getHeight(); y++) {
                    int rgb = image.getRGB(x, y);
                    int r = (rgb >> 16) & 0xFF;
                    int g = (rgb >> 8) & 0xFF;
                    int b = rgb & 0xFF;
                    
                    // Order matters: pure white fails the red test and is caught as white, and a
                    // pixel like (10, 10, 10) is black before the gray test is reached.
                    if (r > 200 && g < 50 && b < 50) {
                        templateMask[x][y] = 3;
                    } else if (r > 200 && g > 200 && b > 200) {
                        templateMask[x][y] = 4;
                    } else if (r < 30 && g < 30 && b < 30) {
                        templateMask[x][y] = 1;
                    } else if (isGray(r, g, b)) {
                        templateMask[x][y] = 2;
                        templateGrayBrightness[x][y] = (r + g + b) / 3;
                    } else {
                        templateMask[x][y] = 0;
                    }
                }
            }
        } catch (Exception e) {
            for (int x = 0; x < TEXTURE_SIZE; x++) {
                for (int y = 0; y < TEXTURE_SIZE; y++) {
                    templateMask[x][y] = 1;
                }
            }
        }
        
        templateLoaded = true;
    }
    
    private static boolean isGray(int r, int g, int b) {
        // A channel spread under 15 with one channel above 30 and one below 230; (128, 130, 125)
        // has spread 5 and is gray.
        int maxDiff = Math.max(Math.abs(r - g), Math.max(Math.abs(r - b), Math.abs(g - b)));
        return maxDiff < 15 && (r > 30 || g > 30 || b > 30) && (r < 230 || g < 230 || b < 230);
    }
    
    private static ResourceLocation generateTexture(int seed, int grayToneType) {
        // Created before loadTemplate, which does not draw from it, so the colour pick below is
        // the first value drawn.
        Random random = new Random(seed);
        
        loadTemplate();
        
        NativeImage image = new NativeImage(TEXTURE_SIZE, TEXTURE_SIZE, false);
        
        Color blackColor = BLACK_PALETTE[random.nextInt(BLACK_PALETTE.length)];
        
        // Tone types outside 0 to 2 are clamped, while the cache key and name keep the raw value.
        int grayToneIndex = Math.max(0, Math.min(2, grayToneType));
        Color grayTone = GRAY_TONES[grayToneIndex];
        
        for (int x = 0; x < TEXTURE_SIZE; x++) {
            for (int y = 0; y < TEXTURE_SIZE; y++) {
                int maskType = templateMask[x][y];
                
                if (maskType == 1) {
                    image.m_84988_(x, y, toABGR(blackColor));
                } else if (maskType == 2) {
                    int brightness = templateGrayBrightness[x][y];
                    Color tinted = applyTone(grayTone, brightness);
                    image.m_84988_(x, y, toABGR(tinted));
                } else if (maskType == 3) {
                    // In the toABGR packing this is opaque red; white maps to white and uncoded
                    // pixels to mid gray.
                    image.m_84988_(x, y, 0xFF0000FF);
                } else if (maskType == 4) {
                    image.m_84988_(x, y, 0xFFFFFFFF);
                } else {
                    image.m_84988_(x, y, 0xFF808080);
                }
            }
        }
        
        DynamicTexture dynamicTexture = new DynamicTexture(image);
        ResourceLocation location = new ResourceLocation("dropletinfection", "procedural_texture_" + seed + "_" + grayToneType);
        Minecraft.m_91087_().m_91097_().m_118495_(location, dynamicTexture);
        
        return location;
    }
    
    private static Color applyTone(Color tone, int brightness) {
        float[] hsb = Color.RGBtoHSB(tone.getRed(), tone.getGreen(), tone.getBlue(), null);
        float normalizedBrightness = brightness / 255.0f;
        int rgb = Color.HSBtoRGB(hsb[0], hsb[1], normalizedBrightness);
        return new Color(rgb);
    }
    
    private static int toABGR(Color color) {
        return 0xFF000000 | (color.getBlue() << 16) | (color.getGreen() << 8) | color.getRed();
    }
}
