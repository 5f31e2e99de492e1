#version 150

in vec3 Position;
in vec4 Color;
in vec2 UV0;

uniform mat4 ModelViewMat;
uniform mat4 ProjMat;
uniform vec3 BlockPos;
uniform vec3 CamPos;

out vec4 vertexColor;
out vec2 texCoord0;
out float flowOffset;
out float fade;

void main() {
    gl_Position = ProjMat * ModelViewMat * vec4(Position, 1.0);

    vertexColor = Color;
    texCoord0 = UV0;
    // Each block starts its flow at a different phase.
    flowOffset = fract(dot(BlockPos, vec3(0.131, 0.297, 0.413)));
    // Blocks further from the camera are dimmer.
    fade = clamp(1.0 - distance(BlockPos + vec3(0.5), CamPos) / 64.0, 0.25, 1.0);
}
