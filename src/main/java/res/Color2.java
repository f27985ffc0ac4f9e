package res;

import app.R;

/** Colours of the custom views. */
public final class Color2 {
    private Color2() {}

    public static final int errorTint = R.color.errorTint;
}
