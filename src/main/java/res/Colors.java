package res;

import app.R;

/**
 * Colours of the app's snackbars.
 */
public final class Colors {
    public static final int snackbarBackground = R.color.snackbar_background;
    public static final int snackbarText = R.color.snackbar_text;
}
