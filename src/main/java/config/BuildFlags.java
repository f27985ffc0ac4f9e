package config;

import app.session.AppSession;

/**
 * Flags of the build: debug-only features (the sandbox environment picker, the SIT cookie) follow
 * the app's debug setting; the rest are fixed for this build.
 */
public final class BuildFlags {

    private BuildFlags() {
    }

    public static final boolean isDebug = AppSession.isDebug();

    public static final boolean sandboxEnabled = isDebug;

    public static final boolean sitCookieEnabled = isDebug;

    /** Geofences report entering and leaving as well as dwelling. */
    public static final boolean ENTER_EXIT_ENABLED = false;

    /** Tile grids may end with a partly filled row. */
    public static final boolean allowPartialRows = false;

    /** The debug menu's entry (the welcome screen's debug button) follows the debug setting too. */
    public static final boolean enabled = isDebug;
}
