#version 150

in vec4 vertexColor;
in vec2 texCoord0;
in float flowOffset;
in float fade;

out vec4 fragColor;

void main() {
    // Bright lines running across each face over a dark blue base.
    float line = fract(texCoord0.y * 8.0 + texCoord0.x * 2.0 + flowOffset);
    float glow = 1.0 - smoothstep(0.0, 0.2, line);
    vec3 color = vec3(0.0, 0.12, 0.25) + vec3(0.2, 0.85, 1.0) * glow;
    fragColor = vec4(color * fade, 1.0) * vertexColor;
}
