// Stand-in for Blaze3D's Uniform: a named shader uniform that keeps the last values set on it.
package com.mojang.blaze3d.shaders;

public class Uniform {
    private float[] floats = new float[0];

    /** set(float, float, float). */
    public void m_5889_(float x, float y, float z) {
        floats = new float[] {x, y, z};
    }

    /** Stand-in: the floats last set (empty if none). */
    public float[] floats() {
        return floats.clone();
    }
}
