package com.example.examplemod;

import java.io.IOException;

import com.mojang.blaze3d.shaders.Uniform;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RegisterShadersEvent;

/**
 * 数据流着色器 - 星域方块实体的渲染（仅客户端）
 *
 * The core shader assets/dropletinfection/shaders/core/data_flow.json is loaded when the client
 * registers its shaders (onRegisterShaders has to be added as a mod-bus listener on the client).
 * Until then isShaderReady() is false and StarFieldRenderer draws its fallback cube.
 */
public class DataFlowShaderManager {
    private static final String BLOCK_POS_UNIFORM = "BlockPos";
    private static final String CAM_POS_UNIFORM = "CamPos";

    private static ShaderInstance instance = null;

    /**
     * Quads of position, colour and uv (the vertex order StarFieldRenderer writes), drawn with the
     * data flow shader.
     */
    public static final RenderType DATA_FLOW_RENDER_TYPE = RenderType.m_173215_(
            "dropletinfection_data_flow",
            DefaultVertexFormat.f_85818_,
            VertexFormat.Mode.QUADS,
            256,
            false,
            false,
            RenderType.CompositeState.m_110628_()
                    .m_173292_(new RenderStateShard.ShaderStateShard(() -> instance))
                    .m_110691_(false));

    public static void onRegisterShaders(RegisterShadersEvent event) {
        try {
            ShaderInstance shader = new ShaderInstance(event.getResourceProvider(),
                    new ResourceLocation("dropletinfection", "data_flow"), DefaultVertexFormat.f_85818_);
            event.registerShader(shader, s -> {
                instance = s;
            });
        } catch (IOException e) {
            // 着色器载入失败时保持未就绪，星域方块使用备用渲染
            DropletInfectionMod.LOGGER.error("Failed to load data_flow shader", e);
        }
    }

    public static boolean isShaderReady() {
        return instance != null;
    }

    /**
     * The uniform is a float vec3 in data_flow.json, so the block coordinates are set as floats.
     */
    public static void setBlockPosUniform(int x, int y, int z) {
        if (instance == null) {
            return;
        }
        Uniform uniform = instance.m_173348_(BLOCK_POS_UNIFORM);
        if (uniform != null) {
            uniform.m_5889_((float) x, (float) y, (float) z);
        }
    }

    public static void setCamPosUniform(float x, float y, float z) {
        if (instance == null) {
            return;
        }
        Uniform uniform = instance.m_173348_(CAM_POS_UNIFORM);
        if (uniform != null) {
            uniform.m_5889_(x, y, z);
        }
    }
}
