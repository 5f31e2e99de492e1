// Stand-in for Minecraft's buffer sources: a MultiBufferSource that records the finished vertices per RenderType, and each draw, for tests.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class RecordingBufferSource extends MultiBufferSource.BufferSource {
    /** One finished vertex; the position is already transformed by the matrix. */
    public record Vertex(float x, float y, float z, int r, int g, int b, int a, float u, float v,
                         int lightU, int lightV, float nx, float ny, float nz) {
    }

    /** One draw: the vertices of a type since its last draw and its shader's uniforms at the time. */
    public record Draw(RenderType type, List<Vertex> vertices, Map<String, float[]> uniforms) {
    }

    private final Map<RenderType, List<Vertex>> vertices = new LinkedHashMap<>();
    private final Map<RenderType, Integer> drawnUpTo = new HashMap<>();
    private final List<Draw> draws = new ArrayList<>();

    @Override
    public VertexConsumer m_6299_(RenderType type) {
        // Asking for another type never ends the previous type's batch here, unlike Minecraft's
        // buffer source, which ends a non-fixed type's batch when a different type is requested.
        return new Recorder(vertices.computeIfAbsent(type, t -> new ArrayList<>()));
    }

    /** The vertices finished for a type (empty if never asked for). */
    public List<Vertex> vertices(RenderType type) {
        return Collections.unmodifiableList(vertices.getOrDefault(type, List.of()));
    }

    @Override
    public void m_109912_(RenderType type) {
        // Ending a batch only records the vertices since the type's last draw, with the shader's
        // uniforms at the time; nothing is drawn, unlike Minecraft.
        List<Vertex> all = vertices(type);
        int from = drawnUpTo.getOrDefault(type, 0);
        if (from == all.size()) {
            return;
        }
        RenderType.CompositeState state = type.state();
        ShaderInstance shader = state == null || state.shaderState() == null || state.shaderState().shader() == null
                ? null : state.shaderState().shader().get();
        draws.add(new Draw(type, List.copyOf(all.subList(from, all.size())),
                shader == null ? Map.of() : shader.uniformValues()));
        drawnUpTo.put(type, all.size());
    }

    /** The draws so far, in order. */
    public List<Draw> draws() {
        return Collections.unmodifiableList(draws);
    }

    private static final class Recorder implements VertexConsumer {
        private final List<Vertex> out;
        private float x, y, z, u, v, nx, ny, nz;
        private int r, g, b, a, lightU, lightV;

        Recorder(List<Vertex> out) {
            this.out = out;
        }

        @Override
        public VertexConsumer m_252986_(Matrix4f matrix, float px, float py, float pz) {
            Vector3f p = matrix.transformPosition(new Vector3f(px, py, pz));
            x = p.x;
            y = p.y;
            z = p.z;
            return this;
        }

        @Override
        public VertexConsumer m_6122_(int r, int g, int b, int a) {
            this.r = r;
            this.g = g;
            this.b = b;
            this.a = a;
            return this;
        }

        @Override
        public VertexConsumer m_7421_(float u, float v) {
            this.u = u;
            this.v = v;
            return this;
        }

        @Override
        public VertexConsumer m_7120_(int u, int v) {
            this.lightU = u;
            this.lightV = v;
            return this;
        }

        @Override
        public VertexConsumer m_5601_(float x, float y, float z) {
            this.nx = x;
            this.ny = y;
            this.nz = z;
            return this;
        }

        @Override
        public void m_5752_() {
            out.add(new Vertex(x, y, z, r, g, b, a, u, v, lightU, lightV, nx, ny, nz));
            x = y = z = u = v = nx = ny = nz = 0;
            r = g = b = a = lightU = lightV = 0;
        }
    }
}
