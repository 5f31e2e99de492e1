// Stand-in for Minecraft's AttributeInstance: one attribute's base value and cached value (no modifiers, no clamp).
package net.minecraft.world.entity.ai.attributes;

/**
 * The fields baseValue, cachedValue and dirty are read and written by name through reflection
 * (AttributeUtil), so their names and types must stay as they are.
 */
public class AttributeInstance {

    private final Attribute attribute;
    private double baseValue;
    private double cachedValue;
    private boolean dirty = true;

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public Attribute m_22099_() {
        return attribute;
    }

    public double m_22115_() {
        return baseValue;
    }

    /** Sets the base; the next read recomputes the value. */
    public void m_22100_(double value) {
        this.baseValue = value;
        this.dirty = true;
    }

    /** The cached value while clean, else recomputed from the base. */
    public double m_22135_() {
        if (dirty) {
            cachedValue = attribute.m_6740_(baseValue);
            dirty = false;
        }
        return cachedValue;
    }

    @Override
    public String toString() {
        return attribute + "=" + baseValue;
    }
}
