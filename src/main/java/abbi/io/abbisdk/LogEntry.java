/*
 * Keeps one log record (level, message and millisecond timestamp) and renders it as a single text
 * line with the local date and time.
 */
package abbi.io.abbisdk;

import android.text.format.DateFormat;
import android.util.Log;

import java.util.Calendar;

public class LogEntry {

    private int level;

    private String message;

    private long timestampMillis;

    public LogEntry(int level, String message, long timestampMillis) {
        this.level = level;
        this.message = message;
        this.timestampMillis = timestampMillis;
    }

    @Override
    public String toString() {

        final Calendar logTime = Calendar.getInstance();
        logTime.setTimeInMillis(timestampMillis);
        CharSequence dateTime = DateFormat.format("dd-MM-yyyy HH:mm:ss", logTime);

        boolean isError = level == Log.ERROR;

        // Only Log.ERROR adds the "ERROR:" tag. Any other level puts an empty string there, so two
        // spaces separate the colon from the message.
        return String.format("%s : %s %s", dateTime.toString(), isError ? "ERROR:" : "", message);
    }
}
