// Stand-in for Minecraft's DynamicTexture: a texture made from a CPU image (the image is not kept).
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

public class DynamicTexture extends AbstractTexture {
    public DynamicTexture(NativeImage image) {
    }
}
