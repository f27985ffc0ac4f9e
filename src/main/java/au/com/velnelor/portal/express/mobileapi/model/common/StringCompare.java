package au.com.velnelor.portal.express.mobileapi.model.common;

/**
 * Null-safe string comparison. Callers also reach it through the instance caseInsensitive.
 */
public final class StringCompare {

	public static final StringCompare caseInsensitive = new StringCompare();

	private StringCompare() {
	}

	/**
	 * True when both are null, or both are non-null and equal ignoring case.
	 */
	public static boolean equalsIgnoreCase(String a, String b) {
		return a == null ? b == null : a.equalsIgnoreCase(b);
	}
}
