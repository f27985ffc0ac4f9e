package abbi.io.abbisdk;

/**
 * The buttons of the precise capture bar and the overlay's root level.
 */
public interface CaptureEventListener {
    void onStartPrecise();

    void onConfirm();

    void onCancel();

    void onRootLevelSelected();
}
