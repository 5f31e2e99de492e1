// Stand-in for Minecraft's DamageType: a kind of damage; only its registry keys are used.
package net.minecraft.world.damagesource;

public class DamageType {
}
