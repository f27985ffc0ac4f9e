/*
 * Checks isReady on the first poll call and then once a second on the main thread, calling onReady
 * as soon as it is true. After 120 rescheduled checks, about two minutes, polling stops without
 * notice. deliver and notifyFinished pass results on to the listener.
 */
package abbi.io.abbisdk;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public abstract class PollingTask {

    protected String[] keys;
    protected DataLoaderListener listener;

    private int retryCount = 0;
    private int maxRetries = 120;

    protected abstract boolean isReady();
    protected abstract void onReady();

    public PollingTask(String[] keys, DataLoaderListener listener) {
        this.keys = keys;
        this.listener = listener;
    }

    public void poll() {
        // check if task is ready, if yes proceed
        if (isReady()) {
            onReady();
            return;
        }

        // check if task has timeout out
        if (retryCount >= maxRetries) return;
        // retryCount is never reset, so calling poll again after a timeout runs only one check.
        retryCount++;

        // next poll after 1 sec
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                poll();
            }
        }, 1000);
    }

    /**
     * Drops the result when there is no listener or no object.
     */
    protected void deliver(JSONObject object) {
        if (listener == null || object == null) return;
        listener.onDataLoaded(object);
    }

    protected void notifyFinished() {
        if (listener == null) return;
        listener.onLoadFailed();
    }

}
