/*
 * Produces recoloured copies of the infected zombie texture on the client: near-gray pixels of the
 * template are repainted in one of three hues at their own brightness, coloured pixels are copied
 * and nearly transparent ones cleared. Each result is registered as a dynamic texture under its
 * own name and cached by seed and colour type, so a pair is built once. The seed only shapes the
 * cache key and the texture name; the pixels depend on the colour type alone.
 */
package com.example.examplemod.client;

import com.mojang.blaze3d.platform.NativeImage;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;

public class InfectedZombieTextureManager {
    private static final Map<Integer, ResourceLocation> TEXTURE_CACHE = new HashMap<>();
    
    private static final Color[] TINT_COLORS = {
        new Color(255, 0, 0),
        new Color(0, 255, 0),
        new Color(128, 0, 128)
    };
    
    private static final int[] COLOR_RARITY_WEIGHTS = {60, 35, 5};
    
    private static final int GRAY_TOLERANCE = 30;
    private static final int ALPHA_THRESHOLD = 10;
    
    public static ResourceLocation getTexture(int seed, int colorType) {
        // For example seed 3 with colour type 2 gives key 32.
        int cacheKey = seed * 10 + colorType;
        if (TEXTURE_CACHE.containsKey(cacheKey)) {
            return TEXTURE_CACHE.get(cacheKey);
        }
        ResourceLocation texture = generateTexture(seed, colorType);
        TEXTURE_CACHE.put(cacheKey, texture);
        return texture;
    }
    
    /**
     * Gray means the channel spread is at most 30; (100, 120, 90) has spread 30 and counts.
     */
    private static boolean isGray(int r, int g, int b) {
        int max = Math.max(r, Math.max(g, b));
        int min = Math.min(r, Math.min(g, b));
        return (max - min) <= GRAY_TOLERANCE;
    }
    
    /**
     * Keeps the tone's hue and saturation and replaces its brightness; red at brightness 128
     * becomes about (128, 0, 0).
     */
    private static Color applyTone(Color tone, int brightness) {
        float[] hsb = Color.RGBtoHSB(tone.getRed(), tone.getGreen(), tone.getBlue(), null);
        float normalizedBrightness = brightness / 255.0f;
        int rgb = Color.HSBtoRGB(hsb[0], hsb[1], normalizedBrightness);
        return new Color(rgb);
    }
    
    /**
     * Packs an opaque pixel with blue in the higher byte and red in the lowest, the same order the
     * copy branch below uses.
     */
    private static int toABGR(Color color) {
        return 0xFF000000 | (color.getBlue() << 16) | (color.getGreen() << 8) | color.getRed();
    }
    
    private static ResourceLocation generateTexture(int seed, int colorType) {
        ResourceLocation templateLoc = new ResourceLocation("dropletinfection", 
            "textures/entity/infected_zombie.png");
        
        try {
            InputStream stream = Minecraft.m_91087_().m_91098_().m_213713_(templateLoc).get().m_215507_();
            BufferedImage template = ImageIO.read(stream);
            stream.close();
            
            int width = template.getWidth();
            int height = template.getHeight();
            
            NativeImage image = new NativeImage(width, height, true);
            
            // Out-of-range types are clamped, so 7 paints purple and -1 red, though the texture
            // name keeps the raw value.
            int colorIndex = Math.max(0, Math.min(2, colorType));
            Color selectedColor = TINT_COLORS[colorIndex];
            
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    int argb = template.getRGB(x, y);
                    int alpha = (argb >> 24) & 0xFF;
                    
                    if (alpha < ALPHA_THRESHOLD) {
                        image.m_84988_(x, y, 0);
                        continue;
                    }
                    
                    int r = (argb >> 16) & 0xFF;
                    int g = (argb >> 8) & 0xFF;
                    int b = argb & 0xFF;
                    
                    if (isGray(r, g, b)) {
                        int brightness = (r + g + b) / 3;
                        Color tinted = applyTone(selectedColor, brightness);
                        image.m_84988_(x, y, toABGR(tinted));
                    } else {
                        // Coloured pixels keep their source alpha, while the tinted gray pixels
                        // above are always fully opaque.
                        image.m_84988_(x, y, (alpha << 24) | (b << 16) | (g << 8) | r);
                    }
                }
            }
            
            DynamicTexture dynamicTexture = new DynamicTexture(image);
            ResourceLocation location = new ResourceLocation("dropletinfection", 
                "infected_zombie_" + seed + "_" + colorType);
            Minecraft.m_91087_().m_91097_().m_118495_(location, dynamicTexture);
            
            return location;
            
        } catch (Exception e) {
            // On any failure the template itself is returned, and getTexture caches it, so the
            // same pair is not retried.
            return new ResourceLocation("dropletinfection", 
                "textures/entity/infected_zombie.png");
        }
    }
}
