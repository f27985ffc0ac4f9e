package app.request;

/**
 * Receives one result: a model on success, a Throwable on error, a flag on completion.
 */
public interface ResultCallback<T> {

    void onResult(T result);

    /**
     * Same as onResult, for callers that hand the callback on as a consumer.
     */
    default void accept(T result) {
        onResult(result);
    }

    /**
     * A callback that drops what it gets.
     */
    static <T> ResultCallback<T> empty() {
        return result -> { };
    }
}
