package app.resources;

/**
 * Drawable resource ids assigned once in a static initializer.
 */
public final class DrawableIds {
    public static final int iconDrawableId;
    public static final int badgeDrawableId;
    static {
        iconDrawableId = 2131165375;
        badgeDrawableId = 2131165376;
    }
}
