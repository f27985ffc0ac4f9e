/*
 * Each field copies the R.drawable id of the same name, and callers resolve it through resources.
 * The constructor is private, so the class holds only constants and is never instantiated.
 */
package core;

import app.R;

/** Drawables of separators and PIN digit boxes. */
public final class DividerResources {
    private DividerResources() {}

    public static final int number_pin_background = R.drawable.number_pin_background;
    public static final int number_pin_background_active = R.drawable.number_pin_background_active;
    public static final int pin_background = R.drawable.pin_background;
    public static final int pin_background_filled = R.drawable.pin_background_filled;
    public static final int separatorHorizontal = R.drawable.separatorHorizontal;
    public static final int separatorVertical = R.drawable.separatorVertical;
}
