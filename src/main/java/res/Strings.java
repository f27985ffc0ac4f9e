package res;

import app.R;

/**
 * Analytics texts of the app's snackbars.
 */
public final class Strings {
    public static final int actionDisplayed = R.string.analytics_action_displayed;
}
