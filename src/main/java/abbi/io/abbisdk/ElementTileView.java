/*
 * A fully transparent 136 by 96 dp tile that forwards every tap to a step click listener and holds
 * an alignment reference through its getter and setter.
 */
package abbi.io.abbisdk;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class ElementTileView extends RelativeLayout implements View.OnClickListener {
    private FlowStepView.StepClickListener listener;
    private AlignmentReference currentObject;

    public ElementTileView(Context context, FlowStepView.StepClickListener listener) {
        super(context);
        this.listener = listener;
        this.setLayoutParams(new RelativeLayout.LayoutParams(ViewUtils.dpToPx(width), ViewUtils.dpToPx(height)));
        this.setOnClickListener(this);
        // Alpha 0 makes the tile invisible while it still receives clicks; a null listener makes
        // taps do nothing.
        this.setAlpha(0.0F);
    }

    @Override
    public void onClick(View v) {
        if (this.listener != null) {
            // Passes null as the step, so the listener cannot tell from the argument which tile
            // was tapped.
            this.listener.onStepClick(null);
        }
    }

    public AlignmentReference getCurrentObject() {
        return this.currentObject;
    }

    public void setCurrentObject(AlignmentReference r) {
        this.currentObject = r;
    }

    private static final int width = 136;
    private static final int height = 96;
}
