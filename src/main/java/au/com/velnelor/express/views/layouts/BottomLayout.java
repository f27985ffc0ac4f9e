package au.com.velnelor.express.views.layouts;

import res.Attr;
import res.StyleableIds;

import views.SpacerView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A vertical LinearLayout that can insert a weighted spacer view before its
 * children, pushing them to the bottom.
 */
public class BottomLayout extends LinearLayout {
    /**
     * Read once in the constructor and defaults to true. Nothing else changes it, so the spacer is
     * decided at inflation time only.
     */
    private boolean spacerEnabled;

    /**
     * Constructor
     *
     * @param context the layout's context
     * @param attrs   attrubutes to be overwritten
     */
    public BottomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, Attr.BOTTOM_LAYOUT_STYLE);
    }

    /**
     * Constructor
     *
     * @param context      the layout's context
     * @param attrs        attrubutes to be overwritten
     * @param defStyleAttr the default style of the view
     */
    public BottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The spacer's weight works on height, so the vertical orientation is what pushes the
        // children down.
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.BOTTOM_LAYOUT_STYLEABLE);
        spacerEnabled = a.getBoolean(StyleableIds.SPACER_ENABLED_ATTR, true);
        a.recycle();
    }

    /**
     * Keeps at most one spacer, and only at index 0. Only the first child is checked, and an empty
     * layout is left untouched.
     */
    private void updateSpacer() {
        if (getChildCount() > 0) {
            boolean hasSpacer = getChildAt(0) instanceof SpacerView;

            if (!hasSpacer && spacerEnabled) {
                // Height 0 with weight 1 makes the spacer take all leftover vertical space below
                // the top, so the later children sit at the bottom.
                addView(new SpacerView(getContext()), 0, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
            } else if (hasSpacer && !spacerEnabled) {
                removeViewAt(0);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the XML children have been added, so the spacer goes in front of them.
        updateSpacer();
    }
}
