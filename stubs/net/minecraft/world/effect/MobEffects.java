// Stand-in for Minecraft's MobEffects: a few vanilla effect constants.
package net.minecraft.world.effect;

public class MobEffects {

    public static final MobEffect f_19597_ = effect("slowness", MobEffectCategory.HARMFUL, 0x8BAFE0);

    private MobEffects() {
    }

    private static MobEffect effect(String name, MobEffectCategory category, int color) {
        return new MobEffect(category, color).named("effect.minecraft." + name);
    }
}
