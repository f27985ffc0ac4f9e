/*
 * Runs repeated, spaced attempts to find and bind a promotion step on the main thread, and reports
 * the outcome to a StepResultListener. schedule picks a PromotionRenderer for the step's type,
 * takes a retry count and a delay from it, and posts a StepSearchTask through a main-looper
 * Handler. The task calls bindPromotion, which reports back through a StepSearchCallback. Each
 * finished attempt either reposts the same task or cancels it, while a result cancels the task and
 * maps the step type to one listener call. pendingTask is the shared state: while it is set,
 * further schedule calls are ignored.
 */
package abbi.io.abbisdk;

import android.os.Handler;
import android.os.Looper;

public class DelayedStepRunner {
    private Runnable pendingTask;
    private Handler handler;
    private StepResultListener listener;
    /**
     * Attempts still allowed. It drops by one for each finished attempt, and the cycle stops once
     * it reaches zero or below.
     */
    private int retriesLeft;
    private int retryDelayMs;
    /**
     * View name captured when a result arrives. It is null until then, and the strategy reads it
     * through the callback's getScreenName.
     */
    private String screenName;

    public DelayedStepRunner(StepResultListener listener) {
        screenName = null;
        handler = new Handler(Looper.getMainLooper());
        this.listener = listener;
    }

    public void cancel() {
        if (pendingTask == null) {
            return;
        }

        handler.removeCallbacks(pendingTask);
        pendingTask = null;
    }

    // pass in a step that is currently being displayed
    public synchronized void schedule(final PromotionStep step) {
        if (pendingTask != null) return;

        PromotionRenderer multiModeStrategy = StrategyFactory.createStrategy(step.getStepType());
        // For a count of 3, the first attempt leaves 2 and reposts, the second leaves 1 and
        // reposts, and the third leaves 0 and cancels, so 3 attempts run in all. A type-six step
        // gets 0 retries and no delay, so its first finished attempt drops the count to -1 and
        // cancels.
        retriesLeft = step.isStepTypeSix() ? 0 : multiModeStrategy.getViewType();
        retryDelayMs = !step.isStepTypeSix() ? multiModeStrategy.getLayoutId() : 0;

        pendingTask = new StepSearchTask(multiModeStrategy, step, new StepSearchCallback() {
            @Override
            public void onAttemptFinished() {
                retriesLeft--;
                boolean shouldRetry = retriesLeft > 0;

                if (shouldRetry) {
                    handler.postDelayed(pendingTask, retryDelayMs);
                } else {
                    cancel();
                }

                listener.onRetryScheduled(shouldRetry);
            }

            @Override
            public void onResult(PromotionMarker marker) {
                screenName = AnalyticsTracker.getInstance().getCurrentView();
                // Clearing pendingTask here lets a later schedule call start a new search.
                cancel();

                // Step types not listed here, including 6, produce no listener call.
                switch (step.getStepType()) {
                    case 0:
                    case 1:
                        listener.onStepFound(marker);
                        break;
                    case 2:
                        listener.onStepPending();
                        break;
                    case 5:
                        listener.onStepError(marker);
                        break;
                    case 3:
                    case 4:
                        listener.onStepMissing();
                        break;
                    case 7:
                        listener.onStepTimeout();
                        break;

                }
            }

            @Override
            public PromotionStep getStep() {
                // Returns the listener's current step, which may differ from the step passed to
                // schedule.
                return listener.getCurrentStep();
            }

            @Override
            public String getScreenName() {
                return screenName;
            }
        });


        // The first attempt also waits retryDelayMs.
        handler.postDelayed(pendingTask,retryDelayMs);
    }

    public interface StepSearchCallback {
        void onAttemptFinished();
        void onResult(PromotionMarker marker);
        PromotionStep getStep();
        String getScreenName();
    }

    class StepSearchTask implements Runnable {
        private PromotionRenderer strategy;
        private PromotionStep step;
        private StepSearchCallback callback;

        public StepSearchTask(PromotionRenderer strategy, PromotionStep step, StepSearchCallback callback) {
            this.strategy = strategy;
            this.step = step;
            this.callback = callback;
        }

        @Override
        public void run() {
            try {
                strategy.bindPromotion(step, callback);
            } catch (Exception ex) {
                Logger.error(ex.toString());
                // A thrown exception counts as a finished attempt, so the retry countdown still
                // advances.
                callback.onAttemptFinished();
            }
        }
    }

    public interface StepResultListener {
        void onRetryScheduled(boolean retry);
        void onStepFound(PromotionMarker marker);
        void onStepError(PromotionMarker marker);
        void onStepPending();
        void onStepMissing();
        void onStepTimeout();
        PromotionStep getCurrentStep();

    }

}
