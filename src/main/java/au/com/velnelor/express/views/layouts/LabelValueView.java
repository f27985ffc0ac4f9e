package au.com.velnelor.express.views.layouts;

import res.Attr;
import res.Ids;
import res.LayoutIds;
import res.StyleableIds;

import app.ui.widget.AccessibleLinearLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Layout showing a label, a middle text and a value.
 */
public class LabelValueView extends AccessibleLinearLayout {
    protected int[] viewIds;

    /**
     * Constructor
     *
     * @param context the layout's context
     * @param attrs   attrubutes to be overwritten
     */
    public LabelValueView(Context context, AttributeSet attrs) {
        this(context, attrs, Attr.LABEL_VALUE_STYLE);
    }

    /**
     * Constructor
     *
     * @param context      the layout's context
     * @param attrs        attrubutes to be overwritten
     * @param defStyleAttr the default style of the view
     */
    public LabelValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateChild(LayoutIds.LABEL_VALUE_LAYOUT);
        // No default style is passed, so the stacked flag comes only from the XML attributes and
        // the theme.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.LABEL_VALUE_STYLEABLE);
        boolean layoutStacked = a.getBoolean(StyleableIds.STACKED_LAYOUT_ATTR, false);
        a.recycle();

        // In stacked mode the label container wraps its content and the value takes the remaining
        // width (width 0, weight 1). These new params replace the inflated ones, including any
        // margins.
        if (layoutStacked) {
            findViewById(Ids.LABEL_CONTAINER).setLayoutParams(
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                                  LinearLayout.LayoutParams.WRAP_CONTENT));
            findViewById(Ids.VALUE_VIEW).setLayoutParams(
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }

        // Index i pairs with index i of both resAttrs arrays.
        viewIds = new int[]{Ids.LABEL_VIEW, Ids.MIDDLE_TEXT, Ids.VALUE_VIEW};
        int[] resAttrs = new int[]{StyleableIds.LABEL_VIEW_ATTR, StyleableIds.MIDDLE_TEXT_ATTR,
                                   StyleableIds.VALUE_ATTR};

        // Text is applied before the appearances.
        applyTextAttributes(attrs, defStyleAttr, viewIds, resAttrs);
        resAttrs = new int[]{StyleableIds.LABEL_VIEW_APPEARANCE_ATTR, StyleableIds.MIDDLE_APPEARANCE_ATTR,
                             StyleableIds.VALUE_APPEARANCE_ATTR};
        applyResourceAttributes(attrs, defStyleAttr, viewIds, resAttrs);
    }

    /**
     * Sets the label text.
     *
     * @param text the label text.
     */
    public void setLabel(String text) {
        setTextById(Ids.LABEL_VIEW, text);
    }

    /**
     * Sets the middle text.
     *
     * @param text the middle text.
     */
    public void setMiddleText(String text) {
        setTextById(Ids.MIDDLE_TEXT, text);
    }

    /**
     * Sets the value text.
     *
     * @param text the value text.
     */
    public void setValue(String text) {
        setTextById(Ids.VALUE_VIEW, text);
    }
}
