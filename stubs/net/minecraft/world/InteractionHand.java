// Stand-in for Minecraft's InteractionHand: which hand an action uses.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND
}
