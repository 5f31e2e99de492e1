// Stand-in for Minecraft's MobEffects: a few vanilla effect constants.
package net.minecraft.world.effect;

public class MobEffects {

    public static final MobEffect f_19596_ = effect("speed", MobEffectCategory.BENEFICIAL, 0x33EBFF);
    public static final MobEffect f_19597_ = effect("slowness", MobEffectCategory.HARMFUL, 0x8BAFE0);
    public static final MobEffect f_19605_ = effect("regeneration", MobEffectCategory.BENEFICIAL, 0xCD5CAB);
    public static final MobEffect f_19610_ = effect("blindness", MobEffectCategory.HARMFUL, 0x1F1F23);
    public static final MobEffect f_19613_ = effect("weakness", MobEffectCategory.HARMFUL, 0x484D48);
    public static final MobEffect f_19614_ = effect("poison", MobEffectCategory.HARMFUL, 0x87A363);
    public static final MobEffect f_19615_ = effect("wither", MobEffectCategory.HARMFUL, 0x736156);

    private MobEffects() {
    }

    private static MobEffect effect(String name, MobEffectCategory category, int color) {
        return new MobEffect(category, color).named("effect.minecraft." + name);
    }
}
