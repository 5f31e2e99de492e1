// Stand-in for Minecraft's BlockEntityRenderer: draws a block entity (the stand-in only passes the calls on).
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRenderer<T extends BlockEntity> {
    /** render. */
    void m_6922_(T blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource buffers,
                 int packedLight, int packedOverlay);

    /** shouldRenderOffScreen. */
    default boolean m_5932_(T blockEntity) {
        return false;
    }

    /** getViewDistance. */
    default int m_142163_() {
        return 64;
    }
}
