package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import res.Ids;
import res.LayoutIds;
import res.StyleableIds;

/**
 * A block of six texts (primary to quinary text, then a label), each set from its TextAttrs
 * attribute; a view without text is hidden. Subclasses style the texts through {@link #styleable}.
 */
public class StyledContentView extends AccessibleLinearLayout {
    /** The ids of the six text views, in the order of their attributes. */
    protected int[] styleable;

    public StyledContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        inflateChild(LayoutIds.styledContentView);
        styleable = new int[]{Ids.PRIMARY_TEXT, Ids.SECONDARY_TEXT, Ids.TERTIARY_TEXT, Ids.QUATERNARY_TEXT,
                              Ids.QUINARY_TEXT, Ids.LABEL};
        applyTextAttributes(attrs, defStyleAttr, styleable, new int[]{StyleableIds.PRIMARY_TEXT_ATTR,
                StyleableIds.SECONDARY_TEXT_ATTR, StyleableIds.TERTIARY_TEXT_ATTR,
                StyleableIds.QUATERNARY_TEXT_ATTR, StyleableIds.QUINARY_TEXT_ATTR, StyleableIds.LABEL_ATTR});
    }
}
