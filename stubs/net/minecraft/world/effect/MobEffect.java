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

    public MobEffectCategory m_19483_() {
        return category;
    }

    public int m_19484_() {
        return color;
    }

    public boolean m_19486_() {
        return category == MobEffectCategory.BENEFICIAL;
    }

    public String m_19481_() {
        return descriptionId;
    }

    @Override
    public String toString() {
        return descriptionId;
    }
}
