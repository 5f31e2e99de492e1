/*
 * Defines the geometry used to draw procedural-texture entities. createBodyLayer builds a single
 * box part named "body", the constructor fetches that part from the baked root, and each render
 * call draws it unchanged.
 */
package com.example.examplemod.client;

import com.example.examplemod.ProceduralTextureEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * 程序化贴图实体模型 - 一个方块身体
 *
 * The layer is 64×64, the size of ProceduralTextureManager's textures, and its uv area (32×32 at
 * 0,0) lies inside procedural_texture_template.png. LAYER_LOCATION needs createBodyLayer
 * registered with the client's layer definitions.
 */
public class ProceduralTextureModel extends EntityModel<ProceduralTextureEntity> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            new ResourceLocation("dropletinfection", "procedural_texture_entity"), "main");

    private final ModelPart body;

    public ProceduralTextureModel(ModelPart root) {
        // The name here has to match the part name given in createBodyLayer.
        this.body = root.m_171324_("body");
    }

    /**
     * One 8×24×8 box standing on the ground (model y 0 to 24).
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        // The box spans y -24 to 0 around its pivot, and the pose lifts the pivot to 24, so it
        // ends up at 0 to 24. Its unwrapped uv area is 2×(8+8)=32 wide and 8+24=32 high.
        root.m_171599_("body",
                CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.0F, -24.0F, -4.0F, 8.0F, 24.0F, 8.0F),
                PartPose.m_171419_(0.0F, 24.0F, 0.0F));
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    /**
     * Left empty because the box has no moving parts, so nothing varies with limb swing, age or
     * head angles.
     */
    @Override
    public void m_6973_(ProceduralTextureEntity entity, float limbSwing, float limbSwingAmount,
                        float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight,
                        int packedOverlay, float red, float green, float blue, float alpha) {
        // Draws the single part with the light, overlay and colour values the renderer passes in.
        body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
