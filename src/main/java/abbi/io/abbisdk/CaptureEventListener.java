package abbi.io.abbisdk;

/**
 * The precise capture bar of power mode: capture started, confirmed (ended), cancelled, and the
 * capture reset to the root level of views.
 */
public interface CaptureEventListener {
    void onCaptureStarted();

    void onCaptureEnded();

    void onCaptureCancelled();

    /** Nothing by default: only some flows go back to the root level. */
    default void onCaptureReset() {
    }
}
