// Stand-in for Blaze3D's DefaultVertexFormat: the built-in vertex formats the project names.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    /** POSITION_COLOR_TEX. */
    public static final VertexFormat f_85818_ = new VertexFormat("position_color_tex", "Position", "Color", "UV0");
}
