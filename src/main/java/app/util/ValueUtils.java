package app.util;

/**
 * Helpers for values that may be missing.
 */
public final class ValueUtils {
    private ValueUtils() {
    }

    /** The first value, or the second when the first is missing. */
    public static Double combine(Double first, Double second) {
        return first != null ? first : second;
    }
}
