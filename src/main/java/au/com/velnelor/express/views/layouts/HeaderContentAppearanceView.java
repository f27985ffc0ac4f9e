package au.com.velnelor.express.views.layouts;

import res.Attr;
import res.Ids;
import res.StyleableIds;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A HeaderContentView with setters for the text appearances of its views.
 */
public class HeaderContentAppearanceView extends HeaderContentView {
    /**
     * Constructor
     *
     * @param context the layout's context
     * @param attrs   attrubutes to be overwritten
     */
    public HeaderContentAppearanceView(Context context, AttributeSet attrs) {
        this(context, attrs, Attr.HEADER_CONTENT_STYLE);
    }

    /**
     * Constructor
     *
     * @param context      the layout's context
     * @param attrs        attrubutes to be overwritten
     * @param defStyleAttr the default style of the view
     */
    public HeaderContentAppearanceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This order must match viewIds from HeaderContentView pairwise: primary, secondary,
        // tertiary, quaternary, quinary, label, middle, title. A mismatch styles the wrong view.
        int[] resAttrs = new int[]{StyleableIds.PRIMARY_APPEARANCE_ATTR, StyleableIds.SECONDARY_APPEARANCE_ATTR,
                                   StyleableIds.TERTIARY_APPEARANCE_ATTR, StyleableIds.QUATERNARY_APPEARANCE_ATTR,
                                   StyleableIds.QUINARY_APPEARANCE_ATTR, StyleableIds.LABEL_APPEARANCE_ATTR,
                                   StyleableIds.MIDDLE_APPEARANCE_ATTR, StyleableIds.TITLE_APPEARANCE_ATTR};
        // Runs after the superclass constructor, so viewIds is already filled.
        applyResourceAttributes(attrs, defStyleAttr, viewIds, resAttrs);
    }

    /**
     * Sets the title text appearance.
     *
     * @param res the text appearance resource.
     */
    public void setTitleAppearance(int res) {
        setTextStyle(Ids.TITLE, res);
    }

    /**
     * Sets the description text appearance.
     *
     * @param res the text appearance resource.
     */
    public void setDescriptionAppearance(int res) {
        // The description is the tertiary text view.
        setTextStyle(Ids.TERTIARY_TEXT, res);
    }
}
