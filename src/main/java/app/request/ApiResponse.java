package app.request;

import java.io.Serializable;

/**
 * A body with the time it was recorded (epoch millis, 0 when unknown) and the error that made a
 * cached copy stand in for a fresh one.
 */
public class ApiResponse<T> implements Serializable {

    private final T data;
    private final long timestamp;
    private final Throwable error;

    public ApiResponse(final T data, final long timestamp, final Throwable error) {
        this.data = data;
        this.timestamp = timestamp;
        this.error = error;
    }

    public T getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * The record time of a cached body; the same value as getTimestamp.
     */
    public long getCacheTime() {
        return timestamp;
    }

    public long getStale() {
        return timestamp;
    }

    /**
     * The message of the error a cached body was served for; null for a fresh body, or when there
     * is no body to show.
     */
    public String getMessage() {
        return data != null && error != null ? error.getMessage() : null;
    }

    public Throwable getError() {
        return error;
    }
}
