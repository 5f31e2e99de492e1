// Stand-in for GeckoLib's AnimationState: what a controller's handler sees for one step (no step is run here).
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationState<T extends GeoAnimatable> {
    public boolean isMoving() {
        return false;
    }

    /** Answers CONTINUE; the animation is not kept. */
    public PlayState setAndContinue(RawAnimation animation) {
        return PlayState.CONTINUE;
    }
}
