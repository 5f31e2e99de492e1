// Stand-in for GeckoLib's AnimatableInstanceCache: an animatable's instance cache; nothing is animated here.
package software.bernie.geckolib.core.animatable.instance;

public class AnimatableInstanceCache {
}
