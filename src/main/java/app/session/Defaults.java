package app.session;

import app.R;

/**
 * Colours and background that the base screens use unless a screen gives its own.
 */
public final class Defaults {
    public static final int toolbarColor = R.color.toolbar_default;
    public static final int statusBarColor = R.color.status_bar_default;
    public static final int backgroundColor = R.color.background_default;
    public static final int defaultBackground = R.color.background_default;
    public static final int progressTheme = R.color.toolbar_icon_default;
}
