/*
 * Adapts Animation.AnimationListener to OnNextListener, so a step in an animation sequence, such
 * as a DonutAnimation set up through withListener, can trigger the next one. Start and repeat
 * events do nothing.
 */
package ui.donut;

import android.view.animation.Animation;

/**
 * Calls the listener's next() when the animation ends.
 */
public class AnimationEndAdvancer implements Animation.AnimationListener {
    public AnimationEndAdvancer(OnNextListener listener) {
        super();
        this.advanceListener = listener;
    }
    private OnNextListener advanceListener;

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        advanceListener.next();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
