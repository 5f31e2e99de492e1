// Stand-in for Minecraft's Frustum: the view volume passed to culling checks; holds nothing.
package net.minecraft.client.renderer.culling;

public class Frustum {
}
