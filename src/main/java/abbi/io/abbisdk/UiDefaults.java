/*
 * Shared UI constants: spacing in pixels, a base text size, color strings and a dialog theme id.
 * Every field except overlayColor and DIALOG_ALERT_THEME is public static and not final, so any
 * code can reassign it at runtime and all later readers see the new value.
 */
package abbi.io.abbisdk;

import android.graphics.Color;

public class UiDefaults {

    public static String SDK_VERSION = "1.3.0";
    /**
     * These spacing values are computed once, at class initialization, by ViewUtils.dpToPx and are
     * not recomputed afterward.
     */
    public static int SPACING_SMALL = ViewUtils.dpToPx(4);
    public static int SPACING_MEDIUM = ViewUtils.dpToPx(8);
    public static int SPACING_LARGE = ViewUtils.dpToPx(16);
    public static int TEXT_SIZE = 15;
    //STYLE CONFIG
    public static String primaryColor = "#338FFC";
    /**
     * Colors are kept as strings that mix six-digit and eight-digit hex forms, while overlayColor
     * alone is a packed int.
     */
    public static String errorColor = "#d64518";
    public static String textColor = "#222222";
    public static String borderColor = "#c0c6d5";
    public static String hintColor = "#888888";
    public static String dangerColor = "#EF5350";
    /**
     * Black at alpha 200 of 255, packed into an int by Color.argb.
     */
    public static final int overlayColor = Color.argb(200, 0, 0, 0);
    public static String successColor = "#FF00B768";
    public static String roseColor = "#be6e96";
    public static String pinkColor = "#FFFF76A7";
    public static String dividerColor = "#E5E5E5";
    public static String blueColor = "#FF0062D8";
    public static String lightBlueColor = "#FF0084FF";
    public static String lightGrayColor = "#cccccc";
    public static String brightBlueColor = "#FF0078FF";
    public static String translucentGrayColor = "#82333333";
    public static String darkGrayColor = "#FF333333";
    public static String shadowColor = "#4D000000";
    public static String whiteTransparentColor = "#f0ffffff";
    public static String hotPinkColor = "#ff0960";
    public static String charcoalColor = "#FF3B3B3B";
    public static String mediumGrayColor = "#FF939393";
    public static String grayColor = "#969696";
    public static String lightPinkColor = "#FF7BB0";
    public static String yellowColor = "#FFEF00";
    public static String mintColor = "#FF1CD986";
    public static String deepBlueColor = "#0006ee";
    public static String plumColor = "#FF6B0B3E";
    public static String whiteColor = "#FFFFFF";
    public static String amberColor = "#FFE235";
    public static String blackGrayColor = "#313131";
    public static String royalBlueColor = "#FF0058CB";
    /**
     * Resource id of the AppCompat light alert dialog theme.
     */
    public static final int DIALOG_ALERT_THEME = androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert;

}
