/*
 * A full-size frame holding a 240 dp text panel on its end side; bind fills the panel with the
 * preview's name and a numbered list of its steps. show and hide switch visibility, record whether
 * the panel is open, and report the new state to the listener. close is the same as hide.
 */
package abbi.io.abbisdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The side panel of power mode with the steps of the walkthrough being previewed.
 */
public class OverlayView extends FrameLayout {

    /**
     * Told when the panel opens or closes.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean isVisible);
    }

    private final VisibilityListener listener;
    private final TextView contentView;
    private boolean open;

    public OverlayView(Context context, VisibilityListener listener) {
        super(context);
        this.listener = listener;
        contentView = new TextView(context);
        contentView.setTextColor(Color.WHITE);
        contentView.setBackgroundColor(UiDefaults.overlayColor);
        int padding = ViewUtils.dpToPx(16);
        contentView.setPadding(padding, padding, padding, padding);
        addView(contentView, new LayoutParams(ViewUtils.dpToPx(240), LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void bind(PreviewState state) {
        // String.valueOf turns a null name into the text "null".
        StringBuilder text = new StringBuilder(String.valueOf(state.getName()));
        if (state.getSteps() != null) {
            for (int i = 0; i < state.getSteps().size(); i++) {
                PromotionStep step = state.getSteps().get(i);
                // The step whose index equals the priority gets "> ", the others two spaces, so
                // the numbers line up. Numbering starts at 1, and a null step or name leaves the
                // entry blank. For example, priority 1 with steps A and B gives "  1. A" and "> 2.
                // B".
                text.append('\n').append(i == state.getPriority() ? "> " : "  ").append(i + 1).append(". ")
                        .append(step != null && step.getName() != null ? step.getName() : "");
            }
        }
        contentView.setText(text);
    }

    public boolean isOpen() {
        return open;
    }

    public void show() {
        setVisibility(VISIBLE);
        open = true;
        if (listener != null) listener.onVisibilityChanged(true);
    }

    public void hide() {
        setVisibility(GONE);
        open = false;
        if (listener != null) listener.onVisibilityChanged(false);
    }

    public void close() {
        hide();
    }
}
