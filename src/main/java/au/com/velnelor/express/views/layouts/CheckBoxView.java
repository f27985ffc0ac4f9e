package au.com.velnelor.express.views.layouts;

import res.Attr;
import res.Ids;
import res.LayoutIds;
import res.StyleableIds;

import app.ui.tabs.ViewHelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;

/**
 * Holds a checkbox and its label.
 */
public class CheckBoxView extends LinearLayout implements ViewHelper {
    /**
     * Constructor
     *
     * @param context the layout's context
     * @param attrs   attrubutes to be overwritten
     */
    public CheckBoxView(Context context, AttributeSet attrs) {
        this(context, attrs, Attr.CHECK_BOX_STYLE);
    }

    /**
     * Constructor
     *
     * @param context      the layout's context
     * @param attrs        attrubutes to be overwritten
     * @param defStyleAttr the default style of the view
     */
    public CheckBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated before the attributes are read, because setLabel below targets a view in this
        // layout.
        inflateChild(LayoutIds.CHECK_BOX_LAYOUT);
        TypedArray a = obtainStyledAttrs(attrs, defStyleAttr, StyleableIds.CHECK_BOX_STYLEABLE);
        // The label comes from the CHECK_BOX_LABEL_ATTR attribute, or from the CHECK_BOX_STYLE
        // theme default when the two-argument constructor is used.
        setLabel(a.getText(StyleableIds.CHECK_BOX_LABEL_ATTR));
        a.recycle();
    }

    /**
     * Specifies if the checkbox is checked.
     *
     * @return whether the checkbox is checked.
     */
    public boolean isChecked() {
        // Reads the state from the view on each call; nothing is cached here. The CHECK_BOX view
        // must be a CheckBox.
        return ((CheckBox) findChildView(Ids.CHECK_BOX)).isChecked();
    }

    /**
     * Sets the label text.
     *
     * @param text the label text
     */
    public void setLabel(CharSequence text) {
        setTextById(Ids.CHECK_BOX_LABEL, text);
    }
}
