package abbi.io.abbisdk;

/**
 * Told when the tracked activity's views changed.
 */
public interface ActivityTrackerContract {
    void onUiChanged();
}
