/*
 * Holds a single layout resource id as a fixed int constant.
 */
package app.session;

public final class LayoutIds {
    public static final int layoutId = 2130969044;
}
