package abbi.io.abbisdk;

import android.util.Log;

import java.io.File;
import java.util.Arrays;

/**
 * The SDK's log. Messages go to logcat only while enabled is set (flag 1739). Once tracking has
 * started (power mode), every message is also kept by LogFileWriter, whose copy is the file that
 * power mode sends.
 */
public class Logger {
    private static final String TAG = "ACME_KIT";

    public static volatile boolean enabled = false;
    public static volatile boolean debugEnabled = false;

    private static LogFileWriter writer;

    /**
     * A message without arguments is taken as it is. With arguments it is a format; a message that
     * has no format specifier gets the arguments appended.
     */
    private static String format(String message, Object... args) {
        String text = String.valueOf(message);
        if (args == null || args.length == 0) {
            return text;
        }
        if (!text.contains("%")) {
            StringBuilder sb = new StringBuilder(text);
            for (Object arg : args) {
                sb.append(' ').append(arg instanceof Object[] ? Arrays.toString((Object[]) arg) : arg);
            }
            return sb.toString();
        }
        try {
            return String.format(text, args);
        } catch (Exception e) {
            return text + " " + Arrays.toString(args);
        }
    }

    private static void write(int level, String message, Object... args) {
        if (!enabled && !debugEnabled) {
            return;
        }
        String text = format(message, args);
        if (enabled) {
            Log.println(level, TAG, text);
        }
        LogFileWriter fileWriter = writer;
        if (debugEnabled && fileWriter != null) {
            fileWriter.addEntry(new LogEntry(level, text, System.currentTimeMillis()));
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Starts keeping the log in the SDK's log file.
     */
    public static synchronized void startTracking() {
        debugEnabled = true;
        if (writer == null) {
            writer = new LogFileWriter();
        }
    }

    /**
     * A copy of the log file, or null while nothing is tracked.
     */
    public static File getLogFile() {
        LogFileWriter fileWriter = writer;
        return fileWriter != null ? fileWriter.getLogFileCopy() : null;
    }

    public static void verbose(String message, Object... args) {
        write(Log.VERBOSE, message, args);
    }

    public static void debug(String message, Object... args) {
        write(Log.DEBUG, message, args);
    }

    public static void d(String message, Object... args) {
        debug(message, args);
    }

    public static void debugFormat(String message, Object... args) {
        debug(message, args);
    }

    public static void logDebug(String message, Object... args) {
        debug(message, args);
    }

    public static void log(String message, Object... args) {
        debug(message, args);
    }

    public static void info(String message, Object... args) {
        write(Log.INFO, message, args);
    }

    public static void warn(String message, Object... args) {
        write(Log.WARN, message, args);
    }

    public static void error(String message, Object... args) {
        write(Log.ERROR, message, args);
    }

    public static void e(String message, Object... args) {
        error(message, args);
    }

    public static void a(String message, Object... args) {
        error(message, args);
    }

    public static void errorFormat(String message, Object... args) {
        error(message, args);
    }

    public static void logError(String message, Object... args) {
        error(message, args);
    }

    public static void error(Throwable throwable) {
        error(Log.getStackTraceString(throwable));
    }

    public static void log(Throwable throwable) {
        error(throwable);
    }

    public static void exception(Throwable throwable) {
        error(throwable);
    }

    public static void logException(Throwable throwable) {
        error(throwable);
    }
}
