package app.ui;

import java.util.concurrent.TimeUnit;

/**
 * Splits a countdown into the two digits of its hours, minutes or seconds, as a clock shows them:
 * minutes and seconds within their hour and minute, hours in total.
 */
public final class TimeFormatter {
    private TimeFormatter() {}

    /** The tens digit of {@code unit} in {@code ms}: 1 for the seconds of 75,000 ms (1:15). */
    public static int firstDigit(long ms, TimeUnit unit) {
        return (int) (clockValue(ms, unit) / 10);
    }

    /** The ones digit of {@code unit} in {@code ms}: 5 for the seconds of 75,000 ms (1:15). */
    public static int secondDigit(long ms, TimeUnit unit) {
        return (int) (clockValue(ms, unit) % 10);
    }

    private static long clockValue(long ms, TimeUnit unit) {
        switch (unit) {
            case HOURS:
                return TimeUnit.MILLISECONDS.toHours(ms);
            case MINUTES:
                return TimeUnit.MILLISECONDS.toMinutes(ms) % 60;
            case SECONDS:
                return TimeUnit.MILLISECONDS.toSeconds(ms) % 60;
            default:
                throw new IllegalArgumentException("no clock digits for " + unit);
        }
    }
}
