/*
 * Builds ObjectAnimators that show or hide a view, chosen by an AnimationConfig's type (0 fades, 1
 * slides) and its direction. createAnimator is the one public entry. It turns direction 4 into a
 * concrete side, then picks one of two slides: a short 100-pixel slide with a fade for
 * Positioning.PositionedView targets, or a full screen width or height slide for other views. Each
 * animator runs ALPHA and/or a translation between the view's resting place and an offset, easing
 * in and out when showing and easing out when hiding. No state is kept, and each call returns a
 * new animator that the caller must start.
 */
package abbi.io.abbisdk;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Point;
import android.view.View;

public class AnimationFactory {

    /**
     * Positioned views fade in over 700 ms and other views over 200 ms. Alpha always runs from 0
     * to 1, so the view starts fully transparent whatever its current alpha is.
     */
    private static ObjectAnimator fadeIn(View target) {
        ObjectAnimator fadeInAnim = ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f));
        fadeInAnim.setDuration(target instanceof Positioning.PositionedView ? 700 : 200);
        fadeInAnim.setInterpolator(new Interpolators.EaseInOutInterpolator());

        return fadeInAnim;
    }

    // Directions: 0 and 2 move along X, 1 and 3 along Y; 0 and 1 use the negative offset
    private static PropertyValuesHolder createPositionHolder(int direction, float offset, boolean start) {
        // Showing runs from the offset back to 0, the resting place, and hiding runs from 0 out to
        // the offset. Example: direction 1, offset 100 and start true give TRANSLATION_Y from -100
        // to 0, so the view enters from above. Any direction outside 0..3, including an unresolved
        // 4, falls to the positive-X case.
        float startValue = start ? offset : 0f;
        float endValue = start ? 0f : offset;
        switch (direction) {
            case 1:
                return PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -startValue, -endValue);
            case 3:
                return PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, startValue, endValue);
            case 0:
                return PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -startValue, -endValue);
            case 2:
            default:
                return PropertyValuesHolder.ofFloat(View.TRANSLATION_X, startValue, endValue);
        }
    }

    /**
     * Shared by both slide-in variants. withFade adds an alpha 0-to-1 holder, so position and
     * alpha run on one animator with the same duration and interpolator.
     */
    private static ObjectAnimator slideIn(View target, int direction, long duration, float distance,
                                          boolean withFade) {
        PropertyValuesHolder positionHolder = createPositionHolder(direction, distance, true);

        ObjectAnimator anim;
        if (withFade) {
            anim = ObjectAnimator.ofPropertyValuesHolder(
                    target,
                    positionHolder,
                    PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
            );
        }
        else {
            anim = ObjectAnimator.ofPropertyValuesHolder(target, positionHolder);
        }
        anim.setDuration(duration);
        anim.setInterpolator(new Interpolators.EaseInOutInterpolator());
        return anim;
    }

    /**
     * Create an animator for a view using the provided configuration
     * @param target The view to animate
     * @param config Animation configuration
     * @param isShowing Whether the view is being shown or hidden
     * @return The configured animator or null if configuration is invalid
     */
    public static ObjectAnimator createAnimator(View target, AnimationConfig config, boolean isShowing) {
        // A null target returns null, so callers must check before starting. A null config falls
        // back to a new AnimationConfig with its default type and direction.
        if (target == null) {
            return null;
        }

        if (config == null) {
            config = new AnimationConfig();
        }

        // Type 0 fades, type 1 slides
        if (config.getType() == 0) {
            if (isShowing) {
                return AnimationFactory.fadeIn(target);
            }
            return fadeOut(target);
        } else if (config.getType() == 1) {
            // Positioned views slide a fixed 100 px with a fade, while other views slide a whole
            // screen width or height without fading.
            if (target instanceof Positioning.PositionedView) {
                int direction = resolveDirection(target, config.getDirection());
                if (isShowing)
                    return slideInFromDirection(target, direction);
                return slideOutToDirection(target, direction);
            } else {
                // Regular views - position on screen
                int direction = resolvePosition(target, config.getDirection());
                if (isShowing) {
                    return slideInFromEdge(target, direction);
                } else {
                    return slideOutToEdge(target, direction);
                }
            }
        }

        // Any type other than 0 or 1 gets no animator.
        return null;
    }

    // Direction 4 is derived from the view's own position
    private static int resolveDirection(View target, int direction) {
        // Only direction 4 is remapped: TOP gives 3, LEFT gives 2, BOTTOM gives 1 and any other
        // position gives 0. A null position leaves 4 as it is, and createPositionHolder then
        // treats it as its positive-X default.
        if (direction == 4) {
            Positioning.Position abbi_pos = ((Positioning.PositionedView)target).getPosition();
            if (abbi_pos != null) {
                switch (abbi_pos) {
                    case TOP:
                        return 3;
                    case LEFT:
                        return 2;
                    case BOTTOM:
                        return 1;
                    default:
                        return 0;
                }
            }
        }
        return direction;
    }

    // Direction 4 is derived from the view's size and place on screen
    private static int resolvePosition(View target, int direction) {
        if (direction == 4) {
            // A measured view whose free horizontal space is smaller than its free vertical space
            // slides vertically, from the top or bottom depending on its Y. Unmeasured views and
            // all other views use 0. Example: on a 1080x1920 screen, a 1080x200 view at y 1500
            // gives 0 < 1720 and 1500 > 960, so the direction is 3.
            Point screenSize = ViewUtils.getScreenSize();
            if (target.getWidth() > 0 && target.getHeight() > 0 &&
                    (screenSize.x - target.getWidth()) < (screenSize.y - target.getHeight())) {
                // Determine which edge is closer - top or bottom
                if (target.getY() > screenSize.y / 2) {
                    return 3;
                } else {
                    return 1;
                }
            } else {
                return 0;
            }
        }
        return direction;
    }

    /**
     * Hiding fades out in 100 ms, faster than either fade-in duration.
     */
    private static ObjectAnimator fadeOut(View target) {
        ObjectAnimator fadeOut = ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f));
        fadeOut.setDuration(100);
        fadeOut.setInterpolator(new Interpolators.EaseOutInterpolator());
        return fadeOut;
    }

    private static ObjectAnimator slideOut(View target, int direction, long duration, float distance,
                                           boolean withFade) {
        // The mirror of slideIn: translation runs from rest out to the offset, the optional alpha
        // runs from 1 to 0, and the easing is ease-out.
        PropertyValuesHolder positionHolder = createPositionHolder(direction, distance, false);

        ObjectAnimator anim;
        if (withFade) {
            anim = ObjectAnimator.ofPropertyValuesHolder(
                    target,
                    positionHolder,
                    PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
            );
        }
        else {
            anim = ObjectAnimator.ofPropertyValuesHolder(target, positionHolder);
        }
        anim.setDuration(duration);
        anim.setInterpolator(new Interpolators.EaseOutInterpolator());
        return anim;
    }

    private static boolean isHorizontal(int direction) {
        return direction == 0 || direction == 2;
    }

    private static ObjectAnimator slideInFromDirection(View target, int direction) {
        // Positioned views slide in over 250 ms.
        return slideIn(target, direction, 250, 100f, true);
    }

    private static ObjectAnimator slideOutToDirection(View target, int direction) {
        // Positioned views slide out over 200 ms, 50 ms faster than they slide in.
        return slideOut(target, direction, 200, 100f, true);
    }

    private static ObjectAnimator slideInFromEdge(View target, int direction) {
        Point screenSize = ViewUtils.getScreenSize();
        // The travel distance is the full screen width for directions 0 and 2 and the full height
        // otherwise, so a view that sits on screen starts or ends past the screen edge.
        float distance = isHorizontal(direction) ? screenSize.x : screenSize.y;
        return slideIn(target, direction, 300, distance, false);
    }

    private static ObjectAnimator slideOutToEdge(View target, int direction) {
        Point screenSize = ViewUtils.getScreenSize();
        float distance = isHorizontal(direction) ? screenSize.x : screenSize.y;
        return slideOut(target, direction, 250, distance, false);
    }

    /**
     * Checks if animation is a slide along the vertical axis
     */
    public static boolean isBottomOrTop(AnimationConfig animConfig) {
        // Only slide configs with direction 1 or 3 count. A direction of 4 returns false even when
        // it would resolve to a vertical slide.
        return animConfig.getType() == 1 && (animConfig.getDirection() == 1
                || animConfig.getDirection() == 3);
    }
}
