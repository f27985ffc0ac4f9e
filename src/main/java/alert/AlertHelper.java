package alert;

/**
 * Helpers for the app's alert popups.
 */
public final class AlertHelper {

    private AlertHelper() {
    }

    /**
     * Runs when a popup is shown; the popup hands over its text first.
     */
    public interface Callback extends Runnable {
        void setText(String text);
    }
}
