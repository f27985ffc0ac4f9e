package network;

import config.BuildFlags;

/**
 * How often remote config may be fetched again: every launch in debug builds, else twice a day.
 */
public final class AccountAuthState {

    private AccountAuthState() {
    }

    public static long getFetchInterval() {
        return BuildFlags.isDebug ? 0L : 12L * 60L * 60L;
    }
}
