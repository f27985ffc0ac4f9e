/*
 * Holds style resource ids: two as fixed int literals and two copied from the generated R class.
 */
package app.session;

import app.R;

public final class StyleIds {
    public static final int styleIdA = 2132017542;
    public static final int styleIdB = 2132017743;
    public static final int defaultCaption = R.style.DefaultCaption;
    public static final int progressDialogTheme = R.style.ProgressDialogTheme;
}
