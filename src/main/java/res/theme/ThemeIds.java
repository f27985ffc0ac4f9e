/*
 * Holds a theme style resource id as a compile-time int constant.
 */
package res.theme;

public final class ThemeIds {
    public static final int themeStyle = 2131952097;
}
