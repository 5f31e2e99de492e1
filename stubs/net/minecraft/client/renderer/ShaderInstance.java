// Stand-in for Minecraft's ShaderInstance: reads shaders/core/<name>.json through a ResourceProvider and keeps the uniforms it declares.
package net.minecraft.client.renderer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.mojang.blaze3d.shaders.Uniform;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;

public class ShaderInstance implements AutoCloseable {
    private static final Pattern NAME = Pattern.compile("\"name\"\\s*:\\s*\"([^\"]*)\"");

    private final Map<String, Uniform> uniforms = new LinkedHashMap<>();

    /** Forge's constructor: reads <ns>:shaders/core/<path>.json; IOException when it is missing. */
    public ShaderInstance(ResourceProvider provider, ResourceLocation shaderLocation, VertexFormat vertexFormat)
            throws IOException {
        // Only the uniform names are read; no programs are compiled and each uniform's type, count
        // and values are ignored, unlike Minecraft's constructor.
        ResourceLocation json = new ResourceLocation(shaderLocation.m_135827_(),
                "shaders/core/" + shaderLocation.m_135815_() + ".json");
        String text;
        try (InputStream in = provider.m_215593_(json).m_215507_()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (String uniform : uniformNames(text)) {
            uniforms.put(uniform, new Uniform());
        }
    }

    /** The names in the JSON's "uniforms" array. */
    private static List<String> uniformNames(String json) {
        List<String> names = new ArrayList<>();
        int key = json.indexOf("\"uniforms\"");
        int start = key < 0 ? -1 : json.indexOf('[', key);
        if (start < 0) {
            return names;
        }
        int depth = 0;
        int end = start;
        for (; end < json.length(); end++) {
            char c = json.charAt(end);
            if (c == '[') {
                depth++;
            } else if (c == ']' && --depth == 0) {
                break;
            }
        }
        Matcher m = NAME.matcher(json.substring(start, Math.min(end + 1, json.length())));
        while (m.find()) {
            names.add(m.group(1));
        }
        return names;
    }

    /** getUniform: the declared uniform, or null. */
    public Uniform m_173348_(String name) {
        return uniforms.get(name);
    }

    /** Stand-in: each declared uniform's floats as they are now. */
    public Map<String, float[]> uniformValues() {
        Map<String, float[]> values = new LinkedHashMap<>();
        uniforms.forEach((name, uniform) -> values.put(name, uniform.floats()));
        return values;
    }

    /**
     * Releases nothing here, unlike Minecraft, where closing frees the shader program and its
     * uniforms.
     */
    @Override
    public void close() {
    }
}
