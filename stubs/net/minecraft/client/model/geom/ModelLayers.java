// Stand-in for Minecraft's ModelLayers: the vanilla model layer names the project uses.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    /** ZOMBIE. */
    public static final ModelLayerLocation f_171223_ =
            new ModelLayerLocation(new ResourceLocation("minecraft", "zombie"), "main");
}
