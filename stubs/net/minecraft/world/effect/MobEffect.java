// Stand-in for Minecraft's MobEffect: a kind of status effect (name, category, colour); it does nothing by itself here.
package net.minecraft.world.effect;

public class MobEffect {

    private final MobEffectCategory category;
    private final int color;
    private String descriptionId = "effect.unnamed";

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    MobEffect named(String descriptionId) {
        this.descriptionId = descriptionId;
        return this;
    }

    @Override
    public String toString() {
        return descriptionId;
    }
}
