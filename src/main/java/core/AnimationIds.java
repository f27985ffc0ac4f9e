/*
 * Each field copies the R.anim id of the same name; callers load it, for example through
 * AnimationUtils.loadAnimation.
 */
package core;

import app.R;

/** Animations of the countdown digits. */
public final class AnimationIds {
    private AnimationIds() {}

    public static final int countdown_appear_down = R.anim.countdown_appear_down;
    public static final int countdown_appear_up = R.anim.countdown_appear_up;
}
