// Stand-in for Minecraft's RenderType: a named render type with its state; draws nothing.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;

public class RenderType extends RenderStateShard {
    private static final VertexFormat ENTITY_FORMAT =
            new VertexFormat("entity", "Position", "Color", "UV0", "UV1", "UV2", "Normal");
    private static final RenderType FALLBACK_CUBE = new RenderType("builtin_entity_cube", ENTITY_FORMAT,
            VertexFormat.Mode.QUADS, 256, false, false, () -> { }, () -> { });

    private CompositeState state;

    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
                      boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) {
        super(name, setupState, clearState);
    }

    /** The built-in no-argument type the star field's fallback cube draws with (position, colour, uv, light, normal). */
    public static RenderType m_173242_() {
        return FALLBACK_CUBE;
    }

    /** create: a type with a composite state. */
    public static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
                                       boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        RenderType type = new RenderType(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload,
                () -> { }, () -> { });
        type.state = state;
        return type;
    }

    /** Stand-in: the composite state given to create (null for built-in types). */
    public CompositeState state() {
        return state;
    }

    public static final class CompositeState {
        private final RenderStateShard.ShaderStateShard shaderState;

        private CompositeState(RenderStateShard.ShaderStateShard shaderState) {
            this.shaderState = shaderState;
        }

        /** builder. */
        public static CompositeStateBuilder m_110628_() {
            return new CompositeStateBuilder();
        }

        /** Stand-in: the shader state (null if none was set). */
        public RenderStateShard.ShaderStateShard shaderState() {
            return shaderState;
        }

        public static class CompositeStateBuilder {
            private RenderStateShard.ShaderStateShard shaderState;

            CompositeStateBuilder() {
            }

            /** setShaderState. */
            public CompositeStateBuilder m_173292_(RenderStateShard.ShaderStateShard shaderState) {
                this.shaderState = shaderState;
                return this;
            }

            /** createCompositeState. */
            public CompositeState m_110691_(boolean outline) {
                return new CompositeState(shaderState);
            }
        }
    }
}
