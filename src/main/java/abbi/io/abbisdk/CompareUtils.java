/*
 * Returns true when both arguments are null, otherwise returns a.equals(b).
 */
package abbi.io.abbisdk;

/**
 * Null-safe equality.
 */
public class CompareUtils {
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
