// Stand-in for Minecraft's ModelPart: a baked tree of named parts with boxes and a pose; rendering draws nothing.
package net.minecraft.client.model.geom;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public final class ModelPart {
    /** Stand-in: one baked box (texture offset, corner, size, growth). */
    public record Cube(int texU, int texV, float minX, float minY, float minZ,
                       float sizeX, float sizeY, float sizeZ, float grow) {
    }

    /** x, y, z, xRot, yRot, zRot, visible. */
    public float f_104200_;
    public float f_104201_;
    public float f_104202_;
    public float f_104203_;
    public float f_104204_;
    public float f_104205_;

    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = List.copyOf(cubes);
        this.children = children;
    }

    /** getChild: throws when there is no such child. */
    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    /** loadPose. */
    public void m_171322_(PartPose pose) {
        f_104200_ = pose.f_171405_;
        f_104201_ = pose.f_171406_;
        f_104202_ = pose.f_171407_;
        f_104203_ = pose.f_171408_;
        f_104204_ = pose.f_171409_;
        f_104205_ = pose.f_171410_;
    }

    /** render with a colour: takes the call, draws nothing. */
    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay,
                          float red, float green, float blue, float alpha) {
    }

    /** Stand-in: this part's boxes. */
    public List<Cube> cubes() {
        return cubes;
    }

    /** Stand-in: the child parts by name. */
    public Map<String, ModelPart> children() {
        return Collections.unmodifiableMap(children);
    }
}
