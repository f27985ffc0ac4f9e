/*
 * Holds two drawable resource ids as fixed int constants.
 */
package app.session;

public final class DrawableIds {
    public static final int drawableIdA = 2131165997;
    public static final int drawableIdB = 2131165998;
}
