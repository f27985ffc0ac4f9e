// Stand-in for the Apptimize SDK's setup options (see Apptimize.java): the settings are kept.
package com.apptimize;

/**
 * Setters store each choice and return this for chaining; only the log level, INFO until set, can
 * be read back.
 */
public class ApptimizeOptions {

    public enum LogLevel { VERBOSE, DEBUG, INFO, WARNING, ERROR, OFF }

    private boolean visualChangesEnabled;
    private boolean developerModeDisabled;
    private LogLevel logLevel = LogLevel.INFO;

    public ApptimizeOptions setVisualChangesEnabled(boolean enabled) {
        visualChangesEnabled = enabled;
        return this;
    }

    public ApptimizeOptions setDeveloperModeDisabled(boolean disabled) {
        developerModeDisabled = disabled;
        return this;
    }

    public ApptimizeOptions setLogLevel(LogLevel level) {
        logLevel = level;
        return this;
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }
}
