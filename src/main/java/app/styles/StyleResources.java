package app.styles;

import app.R;

/** Default styles of the app's widgets. */
public final class StyleResources {
    private StyleResources() {}

    public static final int CHECKBOX_DEFAULT_STYLE = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;
}
