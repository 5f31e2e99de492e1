// Stand-in for Minecraft's RangedAttribute: an attribute that records a range but never clamps to it.
package net.minecraft.world.entity.ai.attributes;

public class RangedAttribute extends Attribute {

    private final double minValue;
    private final double maxValue;

    public RangedAttribute(String descriptionId, double defaultValue, double minValue, double maxValue) {
        super(descriptionId, defaultValue);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }
}
