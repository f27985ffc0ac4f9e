package app.listeners;

import android.view.View;

/**
 * Click callback of a binding: a click on the view it is set on is passed to the binding's
 * listener with the handler id the binding gave it, so one method serves several views.
 */
public final class ClickHandler implements View.OnClickListener {

    /** The binding side: receives the handler id and the clicked view. */
    public interface ClickListener {
        void onClick(int handlerId, View view);
    }

    private final ClickListener listener;
    private final int handlerId;

    public ClickHandler(ClickListener listener, int handlerId) {
        this.listener = listener;
        this.handlerId = handlerId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(handlerId, view);
    }
}
