/*
 * Theme attribute ids for the checkbox's style and its colours in each state.
 */
package app.styles;

import app.R;

/** Theme attributes of the checkbox's style and colours. */
public final class ColorAttrs {
    /**
     * Private, so the class only holds constants.
     */
    private ColorAttrs() {}

    public static final int CHECKBOX_STYLE_ATTR = R.attr.checkboxStyle;
    public static final int CONTROL_ACTIVE_ATTR = R.attr.colorControlActivated;
    /**
     * The base colour comes from colorSurface and the disabled colour from colorOnSurface.
     */
    public static final int CONTROL_BASE_ATTR = R.attr.colorSurface;
    public static final int CONTROL_DISABLED_ATTR = R.attr.colorOnSurface;
}
