// Stand-in for Minecraft's RangedAttribute: an attribute whose range is neither kept nor clamped to.
package net.minecraft.world.entity.ai.attributes;

public class RangedAttribute extends Attribute {

    public RangedAttribute(String descriptionId, double defaultValue, double minValue, double maxValue) {
        super(descriptionId, defaultValue);
    }
}
