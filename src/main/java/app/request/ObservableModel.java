package app.request;

/**
 * Listener of one request: onSuccess for a fresh body, onStale for a cached body served in place
 * of a failed call, onError for a failure, then onComplete telling whether the data was fresh.
 * Every step does nothing unless overridden.
 */
public abstract class ObservableModel<Model> {

    public void onSuccess(final Model model) {
    }

    public void onStale(final Model model, final long timestamp, final Throwable throwable) {
    }

    public void onError(final Throwable throwable) {
    }

    public void onComplete(final boolean fresh) {
    }
}
