package app.ui.tag;

/** Keys of the tags that the app keeps on views. */
public final class ViewTagIds {
    private ViewTagIds() {}

    /** The image request manager of a view that is an image target (app.image.coil). */
    public static final int requestManager = app.R.id.request_manager;
}
