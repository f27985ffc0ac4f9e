/*
 * Image view that shows a tooltip overlay drawable and exposes a fixed 8 dp layout margin
 * converted to pixels at construction.
 */
package abbi.io.abbisdk;

import abbi.io.abbisdk.ui.tooltip.TooltipOverlayDrawable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class TooltipImageView extends AppCompatImageView {

    private int layoutMargin;

    public TooltipImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initOverlay(context);
    }

    private void initOverlay(Context context) {
        TooltipOverlayDrawable setDrawable = new TooltipOverlayDrawable(context);
        this.setImageDrawable(setDrawable);
        layoutMargin = ViewUtils.dpToPx(8);
    }

    /**
     * Returns pixels, not dp: the 8 dp value scaled for the device density.
     */
    public int getLayoutMargins() {
        return layoutMargin;
    }

}
