package fragments;

/**
 * Marks a host screen that sets up its own content (layout and default message) rather than
 * taking them from its fragments.
 */
public interface ScreenConfig {
}
