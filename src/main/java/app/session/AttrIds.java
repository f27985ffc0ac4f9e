/*
 * Holds four attribute resource ids as fixed int constants.
 */
package app.session;

public final class AttrIds {
    public static final int roundedCorners = 2130772035;
    public static final int elevation = 2130772036;
    public static final int contentPadding = 2130772039;
    public static final int iconTint = 2130772040;
}
