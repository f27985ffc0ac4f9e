package abbi.io.abbisdk;

/**
 * One look of the power-mode overlay: it sets up each of the overlay's views.
 */
public interface BubbleState {
    void apply(WalkMeBubbleLayout layout);

    void apply(OverlayLayout overlay);

    void apply(ActionView actionView);

    void apply(HintView hintView);

    void apply(OverlayView overlayView);
}
