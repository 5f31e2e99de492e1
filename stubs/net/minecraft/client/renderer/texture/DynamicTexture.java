// Stand-in for Minecraft's DynamicTexture: a texture wrapping a CPU image.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

public class DynamicTexture extends AbstractTexture {
    private final NativeImage pixels;

    public DynamicTexture(NativeImage image) {
        this.pixels = image;
    }
}
