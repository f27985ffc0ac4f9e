/*
 * Extends StyledContentView with its own default style attribute and applies a fixed set of six
 * StyledContentView attributes after construction.
 */
package au.com.velnelor.express.views.layouts;

import res.Attr;
import res.StyleableIds;

import app.ui.widget.StyledContentView;

import android.content.Context;
import android.util.AttributeSet;

public class ReverseContentAppearanceView extends StyledContentView {
    public ReverseContentAppearanceView(Context context, AttributeSet attrs) {
        // The two-argument constructor falls back to reverseContentAppearanceViewStyle as the
        // default style attribute.
        this(context, attrs, Attr.reverseContentAppearanceViewStyle);
    }

    public ReverseContentAppearanceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passes the inherited styleable array together with the bubble, secondary text, hour
        // color, date, spent and frame background attribute ids.
        applyResourceAttributes(attrs, defStyleAttr, styleable, new int[]{
                StyleableIds.StyledContentView_bubbleAppearance,
                StyleableIds.StyledContentView_secondaryTextAppearance,
                StyleableIds.StyledContentView_hourColor,
                StyleableIds.StyledContentView_dateAppearance,
                StyleableIds.StyledContentView_spentAppearance,
                StyleableIds.StyledContentView_frameBackground});
    }
}
