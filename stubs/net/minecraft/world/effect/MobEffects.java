// Stand-in for Minecraft's MobEffects: a few vanilla effect constants.
package net.minecraft.world.effect;

public class MobEffects {

    public static final MobEffect f_19597_ = effect("slowness");

    private MobEffects() {
    }

    private static MobEffect effect(String name) {
        return new MobEffect().named("effect.minecraft." + name);
    }
}
