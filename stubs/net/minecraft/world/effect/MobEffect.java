// Stand-in for Minecraft's MobEffect: a kind of status effect, known by its name; it does nothing by itself here.
package net.minecraft.world.effect;

public class MobEffect {

    private String descriptionId = "effect.unnamed";

    protected MobEffect() {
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
