package abbi.io.abbisdk;

import java.util.Random;

/**
 * The capping windows of a campaign a user has answered. "Maybe" hides a campaign for the app's
 * maybe period ("maybe_frequency": an interval of minutes, hours or days, or a random 1-7 days);
 * a between-sessions frequency hides it until enough sessions or time have passed since the
 * answer.
 */
public class CapChecker {
    private static final long MINUTE = 60_000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    private static final Random random = new Random();

    static long unitMillis(String unit) {
        if (unit == null) return DAY;
        switch (unit) {
            case "minutes":
            case "minute":
                return MINUTE;
            case "hours":
            case "hour":
                return HOUR;
            default:
                return DAY;
        }
    }

    /**
     * The time (ms) until which a campaign answered "maybe" now stays hidden.
     */
    public static Long getTime() {
        long now = System.currentTimeMillis();
        AppDefinition app = AppInspector.getInstance().getAppData();
        if (app == null) {
            return now;
        }
        if ("random".equals(app.getFrequencyType())) {
            return now + (1 + random.nextInt(7)) * DAY;
        }
        return now + app.getFrequencyInterval() * unitMillis(app.getFrequencyType());
    }

    /**
     * True once the maybe period of the campaign's last answer is over (or it has none).
     */
    public static boolean isMaybePeriodElapsed(long promotionId) {
        AccountAuthState state = UserDataManager.getInstance().getPromoStatuses().get(promotionId);
        return state == null || state.getTime() == null || state.getTime() <= System.currentTimeMillis();
    }

    /**
     * True when the campaign may show again: at least interval sessions (unit "sessions") or
     * interval minutes/hours/days have passed since its last answer. No interval means no wait.
     */
    public static boolean isWithinCap(long promotionId, int interval, String unit) {
        if (interval <= 0) {
            return true;
        }
        UserDataManager data = UserDataManager.getInstance();
        if ("sessions".equals(unit) || "session".equals(unit)) {
            Integer sessions = data.getSessionCounters().get(promotionId);
            return sessions == null || sessions >= interval;
        }
        AccountAuthState state = data.getPromoStatuses().get(promotionId);
        if (state == null || state.getTime() == null) {
            return true;
        }
        return System.currentTimeMillis() - state.getTime() >= interval * unitMillis(unit);
    }
}
