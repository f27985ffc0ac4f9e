/*
 * Turns a stream of motion readings into periodic timed events: onSamples stores the latest
 * reading, and a single-thread scheduled executor runs a chain of ticks, each comparing it with
 * the previous tick's snapshot. Each tick divides the smoothed change by elapsed time and tracks
 * the extremes of its magnitude, the magnitude's rate of change and running sums. On every
 * sampleCount-th tick it reports them through NuDetectSDK and resets them. SamplingSchedule
 * supplies tick delays and indices in three stages, then ends the chain and shuts the executor
 * down. Subclasses supply conversion, smoothing and the onWindowReady hook.
 */
package com.solvolia.nudetect;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

abstract class MotionSampler {
    private final ScheduledExecutorService executor;
    private final SamplingSchedule schedule;
    /**
     * Weak references let finished futures be collected; cancelPending drains the queue.
     */
    private final ConcurrentLinkedQueue<WeakReference<ScheduledFuture<?>>> pending;
    private final String eventName;
    private TimeSource clock;
    private Encoder encoder;
    /**
     * snapshot is written by onSamples and by ticks on the executor thread, and samples is read by
     * ticks, so both are volatile to make each thread see the other's latest value.
     */
    private volatile Snapshot snapshot;
    private volatile double[] samples;
    /**
     * Whole-second time after which the next onWindowReady call is due.
     */
    private long nextWindowSec;
    private long lastResetTime;
    /**
     * Normalised vector at the smallest and largest nonzero magnitude of the current report
     * period; minValue and maxValue hold those magnitudes.
     */
    private double[] minSamples;
    private Double minValue;
    private double[] maxSamples;
    private Double maxValue;
    private double sum;
    /**
     * sumNorm adds raw magnitudes before they are divided by elapsed time.
     */
    private double sumNorm;
    /**
     * Magnitude from the previous tick; it is not cleared by resetState, so only the very first
     * tick has no delta.
     */
    private Double lastNorm;
    private Double minDelta;
    private Double maxDelta;
    private double deltaSum;

    MotionSampler() {
        this(new SystemTimeSource(), new DefaultEncoder());
    }

    MotionSampler(TimeSource timeSource, Encoder enc) {
        eventName = NuDetectSDK.eventCode(NuDetectSDK.EventType.NDS_EVENT_DEVICE_MOTION_SAMPLE);
        executor = Executors.newScheduledThreadPool(1);
        schedule = new SamplingSchedule();
        pending = new ConcurrentLinkedQueue<>();
        clock = timeSource;
        encoder = enc;
    }

    abstract void onWindowReady();

    abstract double[] toDoubles(float[] values, int length);

    abstract double[] smooth(double[] values, double[] fallback);

    /**
     * A null conversion drops the reading. The first accepted reading starts the tick chain; later
     * readings only replace samples, which the next tick picks up.
     */
    void onSamples(float[] values, int length) {
        double[] doubles = toDoubles(values, length);
        if (doubles != null) {
            samples = doubles;
            long secs = this.clock.now() / 1000L;
            // snapshot is null only before the first window; resetState(0) leaves lastResetTime at
            // 0, which marks the first report.
            if (snapshot == null) {
                nextWindowSec = 0L;
                resetState(0L);
                startWindow();
            }
            // With nextWindowSec at 0, the first reading calls onWindowReady at once; after a call
            // at second 100 the next is due once the clock passes 105, that is at second 106.
            if (secs > this.nextWindowSec) {
                nextWindowSec = secs + 5L;
                onWindowReady();
            }
        }
    }

    /**
     * Polls until the queue is empty, cancelling with interruption each tick not yet done; cleared
     * references and completed futures are just dropped.
     */
    void cancelPending() {
        while (true) {
            WeakReference<ScheduledFuture<?>> headRef = pending.poll();
            if (headRef == null) {
                return;
            }
            ScheduledFuture<?> job = headRef.get();
            if (job != null && !job.isDone()) {
                job.cancel(true);
            }
        }
    }

    private void recordMagnitude(double[] corrected, double metric) {
        // Zero magnitudes are left out of the extremes but still added to sum; the first nonzero
        // metric sets both min and max, so minSamples and maxSamples are null or set together.
        if (metric != 0.0) {
            if (minValue == null || metric < minValue) {
                minSamples = corrected.clone();
                minValue = metric;
            }
            if (maxValue == null || metric > maxValue) {
                maxSamples = corrected.clone();
                maxValue = metric;
            }
        }
        sum += metric;
    }

    private void computeStats(long now) {
        double[] corrected = smooth(this.samples, this.snapshot.values);
        // Seconds since the previous snapshot; a 100 ms delay gives about 0.1, so the values below
        // become per-second rates.
        double secs = (now - this.snapshot.timestamp) * 0.001D;
        double[] normalized = new double[corrected.length];
        double sqSum = 0.0D;
        for (int i = 0; i < corrected.length; i++){
            double value = corrected[i];
            normalized[i] = round(value / secs, 4, true);
            sqSum += Math.pow(value, 2.0D);
        }
        double magnitude = Math.sqrt(sqSum);
        // metric is the Euclidean length of the smoothed vector per second, rounded by round with
        // intermediate set.
        double metric = round(magnitude / secs, 4, true);
        recordMagnitude(normalized, metric);
        sumNorm += magnitude;
        recordDelta(secs, metric);
        lastNorm = metric;
    }

    /**
     * Runs on the executor for each scheduled window and always stores a new snapshot and
     * schedules the next tick, so the chain continues whether or not a report is sent.
     */
    private void finishWindow(int sampleIndex, int sampleCount) {
        long now = this.clock.now();
        computeStats(now);
        // Reports at nonzero multiples of the stage's count: indices 10, 20 … 90 in the first
        // stage, 50 … 250 in the second and 30 … 120 in the third.
        if (sampleIndex != 0 && sampleIndex % sampleCount == 0) {
            // reset is the milliseconds since the previous report, or 0 for the first report.
            long reset = this.lastResetTime == 0L ? 0L : now - this.lastResetTime;
            sum = round(sum / sampleCount, 4, false);
            sumNorm = round(sumNorm, 4, false);
            // The first report period contains the very first tick, which has no previous
            // magnitude and adds no delta, so it divides by one fewer: with a count of 10 there
            // are 9 deltas.
            deltaSum = round(deltaSum / (reset == 0L ? sampleCount - 1 : sampleCount), 4, false);
            // Sends "NOP" in place of the statistics when nothing nonzero was recorded.
            if (minSamples != null || maxSamples != null || sum != 0.0D || sumNorm != 0.0D) {
                int len = minSamples == null ? 0 : minSamples.length;
                List<String> minHex = new ArrayList<>();
                List<String> maxHex = new ArrayList<>();
                // Uses minSamples' length for both lists, relying on min and max being set
                // together.
                for (int i = 0; i < len; i++) {
                    minHex.add(encoder.toHex(round(minSamples[i], 4, false)));
                    maxHex.add(encoder.toHex(round(maxSamples[i], 4, false)));
                }
                long minDeltaRounded = minDelta != null ? round(minDelta.doubleValue(), 4, false) : 0L;
                long maxDeltaRounded = maxDelta != null ? round(maxDelta.doubleValue(), 4, false) : 0L;
                report(new Object[]{
                        reset,
                        sampleCount,
                        HttpUtils.join(" ", minHex),
                        HttpUtils.join(" ", maxHex),
                        sum,
                        sumNorm,
                        minDeltaRounded,
                        maxDeltaRounded,
                        deltaSum
                });
            } else {
                report(new Object[]{reset, sampleCount, "NOP"});
            }
            resetState(now);
        }
        // The snapshot is taken after the statistics, so the next tick measures its elapsed time
        // from now.
        snapshot = new Snapshot(samples, now);
        scheduleNext();
    }

    private void recordDelta(double secs, double metric) {
        if (lastNorm != null){
            double previous = metric - lastNorm;
            // Rate of change of magnitude: a metric of 3 after 1 over 0.2 s gives 10.
            double delta = previous / secs;
            if (delta != 0.0D) {
                if (minDelta == null || delta < minDelta) {
                    minDelta = delta;
                }
                if (maxDelta == null || delta > maxDelta) {
                    maxDelta = delta;
                }
            }
            deltaSum += delta;
        }
    }

    /**
     * Clears only the per-report statistics; lastNorm and snapshot are kept so deltas carry on
     * across reports.
     */
    private void resetState(long now) {
        minSamples = null;
        minValue = null;
        maxSamples = null;
        maxValue = null;
        sum = 0.0D;
        sumNorm = 0.0D;
        minDelta = null;
        maxDelta = null;
        deltaSum = 0.0D;
        lastResetTime = now;
    }

    private void report(Object[] values) {
        NuDetectSDK.getInstance().recordTimedEvent(eventName, values, true);
    }

    private void startWindow() {
        snapshot = new Snapshot(samples, clock.now());
        scheduleNext();
    }

    /**
     * A rejected task is logged and, like a null window (the schedule's end, which shuts the
     * executor down) or a shut-down executor, ends the tick chain.
     */
    private void scheduleNext() {
        final SampleWindow window = schedule.nextWindow();
        if (window == null) {
            executor.shutdown();
        } else if (!executor.isShutdown()) {
            try {
                ScheduledFuture<?> future = executor.schedule(new Runnable() {
                    @Override
                    public void run() {
                        finishWindow(window.startIndex, window.sampleCount);
                    }
                }, (long) window.delayMs, TimeUnit.MILLISECONDS);
                pending.offer(new WeakReference<>(future));
            } catch (RejectedExecutionException exception) {
                HttpUtils.logException(exception);
            }
        }
    }

    /**
     * Scales by 10^places and rounds to a long; with intermediate set, it divides back and
     * truncates to a whole number, so 2.71828 with 4 places gives 27183, or 2.
     */
    private long round(double value, int places, boolean intermediate) {
        double factor = Math.pow(10.0D, places);
        long scaled = Math.round(value * factor);
        return intermediate ? (long)((double)scaled / factor) : scaled;
    }

    // Steps through the sampling stages; returns null once every stage is used up.
    private static class SamplingSchedule {
        /**
         * Starts at 1 in the first stage and at 0 in later stages.
         */
        private int index = 1;
        private int stage = 0;

        private static final int[] windowSizes = new int[]{100, 300, 150};
        private static final int[] delays = new int[]{100, 200, 2000};
        private static final int[] sampleCounts = new int[]{10, 50, 30};

        SamplingSchedule() {
        }

        SampleWindow nextWindow() {
            // The window is built from the current stage before advancing, so the ticks are
            // indices 1–99 every 100 ms, 0–299 every 200 ms and 0–148 every 2000 ms; index 149 of
            // the last stage is replaced by null, which ends the chain.
            SampleWindow window = new SampleWindow(delays[stage], index, sampleCounts[stage]);
            index++;
            if (index >= windowSizes[stage]) {
                index = 0;
                stage++;
                if (stage >= windowSizes.length) {
                    window = null;
                }
            }
            return window;
        }
    }

    private static class Snapshot {
        final double[] values;
        final long timestamp;

        Snapshot(double[] sampleValues, long sampleTimestamp) {
            // Keeps the array as passed, without copying it.
            values = sampleValues;
            timestamp = sampleTimestamp;
        }
    }

    private static class SampleWindow {
        final int delayMs;
        final int startIndex;
        final int sampleCount;

        SampleWindow(int delay, int start, int count) {
            this.delayMs = delay;
            this.startIndex = start;
            this.sampleCount = count;
        }
    }
}
