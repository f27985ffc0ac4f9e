package fragments;

/**
 * Marks a screen that may be shown before a customer has signed in.
 */
public interface LoginExemptFragment {
}
