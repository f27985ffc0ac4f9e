package app.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Provides static property animations for the {@link CircularRevealable} view and its radius.
 */
public final class RevealAnimations {

  /**
   * Creates a {@link Animator} to animate the center and radius of a {@link CircularRevealable}
   * view. Will use the view's current {@link CircularRevealable.RevealInfo} as the start,
   * and the provided parameters for the end.
   *
   * @param revealable The revealable to animate.
   * @param centerX    Center x of the reveal end.
   * @param centerY    Center y of the reveal end.
   * @param radius     Radius of the reveal end.
   * @return An animator to animate reveal of a {@link CircularRevealable}
   */
  public static Animator createRevealAnimator(CircularRevealable revealable, float centerX, float centerY,
                                              float radius) {
    // With a single end value, the start value is read through the property getter when the
    // animation starts, so it follows whatever RevealInfo is current at that moment.
    ObjectAnimator objectAnimator = ObjectAnimator.ofObject(revealable,
        CircularRevealable.RevealInfoProperty.revealInfoProperty,
        CircularRevealable.RevealInfoEvaluator.evaluator,
        new CircularRevealable.RevealInfo(centerX, centerY, radius));

    // Read after the object animator is built; the native reveal's start radius is fixed here, not
    // when the animation starts. Throws if no RevealInfo has been set yet.
    CircularRevealable.RevealInfo revealInfo = revealable.getRevealInfo();
    if (revealInfo == null) {
      throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
    }
    // The cast requires every CircularRevealable passed in to be a View. Centers are truncated to
    // int, e.g. 120.7 becomes 120.
    Animator viewAnimator = ViewAnimationUtils.createCircularReveal((View) revealable,
        (int) centerX, (int) centerY, revealInfo.radius, radius);

    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(objectAnimator, viewAnimator);
    return animatorSet;
  }

  /**
   * Creates a listener that calls {@link CircularRevealable#buildRevealCache()} when an animation
   * starts and {@link CircularRevealable#destroyRevealCache()} when it ends.
   *
   * @param view The {@link CircularRevealable} being animated.
   * @return An animator listener that will setup and cleanup resources used by {@link CircularRevealable}
   */
  public static Animator.AnimatorListener createRevealListener(final CircularRevealable view) {
    // Animator calls onAnimationEnd after a cancel as well, so the cache is also released when the
    // animation is cancelled.
    return new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        view.destroyRevealCache();
      }

      @Override
      public void onAnimationStart(Animator animation) {
        view.buildRevealCache();
      }
    };
  }
}
