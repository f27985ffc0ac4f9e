package au.com.velnelor.express.common.cache;

/**
 * Utility to bypass caching.
 */
public class CacheBypass {

    // Current bypass state for caching
    private static final ThreadLocal<Boolean> bypassFlag = new ThreadLocal<>();

    /**
     * Set the bypass state for the current thread.
     *
     * @param bypass caching state.
     */
    public static void setBypass(Boolean bypass) {
        // Applies to the calling thread only. Other threads keep their own value.
        bypassFlag.set(bypass);
    }
}
