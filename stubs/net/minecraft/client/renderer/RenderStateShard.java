// Stand-in for Minecraft's RenderStateShard: a named piece of render state; only the shader state is modelled.
package net.minecraft.client.renderer;

import java.util.function.Supplier;

public class RenderStateShard {
    /** name. */
    protected final String f_110133_;

    public RenderStateShard(String name, Runnable setupState, Runnable clearState) {
        this.f_110133_ = name;
    }

    @Override
    public String toString() {
        return f_110133_;
    }

    public static class ShaderStateShard extends RenderStateShard {
        private final Supplier<ShaderInstance> shader;

        public ShaderStateShard(Supplier<ShaderInstance> shader) {
            super("shader", () -> { }, () -> { });
            this.shader = shader;
        }

        /** Stand-in: the shader supplier (null for no shader). */
        public Supplier<ShaderInstance> shader() {
            return shader;
        }
    }
}
