package abbi.io.abbisdk;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Runs posted tasks one at a time, in order, on a named HandlerThread. Posts and quits may come
 * from several threads (the main thread, the campaign sampling timer, a task on this thread), so
 * they hold this object's lock while they read or replace the thread and its handler.
 */
public class BackgroundHandler {
    private HandlerThread thread;
    private Handler handler;
    private final String name;

    /**
     * Creates a BackgroundHandler with given name
     */
    public BackgroundHandler(String handler_thread_name) {
        name = handler_thread_name;
        startThread();
    }

    private void startThread() {
        thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }


    /**
     * quitSafely lets already-due tasks finish. The thread field stays set, so a later post
     * restarts it.
     */
    public synchronized void quit() {
        if (thread != null) {
            thread.quitSafely();
        }
    }

    /**
     * Posts a runnable to be executed on background thread.
     */
    public synchronized void post(Runnable runnable) {
        if (thread == null) {
            return;
        }

        // A dead thread, including one stopped by quit, is replaced with a new thread and handler
        // before posting.
        if (!thread.isAlive()) {
            Logger.warn("HandlerThread of '%s' was dead. recreating.", name);
            startThread();
        }

        if (!handler.post(runnable)) {
            Logger.warn("HandlerThread of '%s' was quitting. recreating.", name);
            startThread();
            handler.post(runnable);
        }
    }
}
