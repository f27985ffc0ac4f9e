package abbi.io.abbisdk;

/**
 * Told when a campaign's view was closed.
 */
public interface CloseAction {
    void onDismissed();
}
