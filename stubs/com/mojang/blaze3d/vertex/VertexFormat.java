// Stand-in for Blaze3D's VertexFormat: a named list of vertex element names, plus the primitive mode enum.
package com.mojang.blaze3d.vertex;

import java.util.List;

public class VertexFormat {
    private final String name;
    private final List<String> elements;

    /** Stand-in constructor: a name and the element names in order. */
    public VertexFormat(String name, String... elements) {
        this.name = name;
        this.elements = List.of(elements);
    }

    @Override
    public String toString() {
        return name + elements;
    }

    public enum Mode {
        QUADS
    }
}
