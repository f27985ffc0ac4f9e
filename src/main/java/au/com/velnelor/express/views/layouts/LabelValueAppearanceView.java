package au.com.velnelor.express.views.layouts;

import res.Ids;
import res.StyleableIds;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A LabelValueView with setters for the label and value text appearances.
 */
public class LabelValueAppearanceView extends LabelValueView {
    /**
     * Constructor
     *
     * @param context the layout's context
     * @param attrs   attrubutes to be overwritten
     */
    public LabelValueAppearanceView(Context context, AttributeSet attrs) {
        // 0, unlike LabelValueView's two-argument constructor, so the LABEL_VALUE_STYLE theme
        // default is not applied.
        this(context, attrs, 0);
    }

    /**
     * Constructor
     *
     * @param context      the layout's context
     * @param attrs        attrubutes to be overwritten
     * @param defStyleAttr the default style of the view
     */
    public LabelValueAppearanceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Pairs with viewIds from LabelValueView: label, middle, value. Both must keep the same
        // order.
        int[] resAttrs = new int[]{StyleableIds.LABEL_VIEW_APPEARANCE_ATTR, StyleableIds.MIDDLE_APPEARANCE_ATTR,
                                   StyleableIds.VALUE_APPEARANCE_ATTR};
        // Runs after the superclass constructor, so viewIds is already filled.
        applyResourceAttributes(attrs, defStyleAttr, viewIds, resAttrs);
    }

    /**
     * Sets the label's text appearance.
     *
     * @param res the label's text appearance res.
     */
    public void setLabelAppearance(int res) {
        setTextStyle(Ids.LABEL_VIEW, res);
    }

    /**
     * Sets the value's text appearance.
     *
     * @param res the value's text appearance res.
     */
    public void setValueAppearance(int res) {
        setTextStyle(Ids.VALUE_VIEW, res);
    }
}
