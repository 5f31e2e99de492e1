// Stand-in for Minecraft's AbstractTexture: base of the textures a TextureManager keeps.
package net.minecraft.client.renderer.texture;

public abstract class AbstractTexture {
}
