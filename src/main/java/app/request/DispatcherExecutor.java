package app.request;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * Runs each call on the thread that enqueues it, so in debug mode requests complete in order and
 * before enqueue returns.
 */
public class DispatcherExecutor extends AbstractExecutorService {

    private volatile boolean shutdown;

    @Override
    public void execute(final Runnable command) {
        command.run();
    }

    @Override
    public void shutdown() {
        shutdown = true;
    }

    @Override
    public List<Runnable> shutdownNow() {
        shutdown = true;
        return Collections.emptyList();
    }

    @Override
    public boolean isShutdown() {
        return shutdown;
    }

    @Override
    public boolean isTerminated() {
        return shutdown;
    }

    @Override
    public boolean awaitTermination(final long timeout, final TimeUnit unit) {
        return shutdown;
    }
}
