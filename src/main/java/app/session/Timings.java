package app.session;

import app.R;

/**
 * Times and counts kept as integer resources.
 */
public final class Timings {
    /**
     * Each field holds the resource id, not the number itself, which has to be read from
     * resources.
     */
    public static final int defaultTimeout = R.integer.default_timeout_seconds;
    public static final int historyDays = R.integer.messaging_history_days;
    public static final int tokenExpiryOffsetMinutes = R.integer.token_expiry_offset_minutes;
    public static final int clickDelay = R.integer.click_delay_millis;
    /**
     * The unit is part of the resource name: seconds here, days for cache_expiry_days.
     */
    public static final int cache_time = R.integer.cache_time_seconds;
    public static final int cache_expiry_days = R.integer.cache_expiry_days;
}
