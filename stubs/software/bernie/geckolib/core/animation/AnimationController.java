// Stand-in for GeckoLib's AnimationController: a named controller whose handler picks the animation; nothing is played.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    private final T animatable;
    private final String name;
    private final int transitionTicks;
    private final AnimationStateHandler<T> stateHandler;
    private RawAnimation currentAnimation;

    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> stateHandler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionTicks = transitionTicks;
        this.stateHandler = stateHandler;
    }

    public String getName() {
        return name;
    }

    public void setAnimation(RawAnimation animation) {
        this.currentAnimation = animation;
    }

    /** Stand-in: the animation last chosen (null if none). */
    public RawAnimation currentAnimation() {
        return currentAnimation;
    }

    /** Stand-in: one animation step; runs the handler with a state for this controller. */
    public PlayState process(float limbSwing, float limbSwingAmount, float partialTick, boolean isMoving) {
        AnimationState<T> state = new AnimationState<>(animatable, limbSwing, limbSwingAmount, partialTick, isMoving);
        state.withController(this);
        return stateHandler.handle(state);
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
