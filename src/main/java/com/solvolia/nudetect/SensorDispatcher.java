package com.solvolia.nudetect;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Sensor callbacks write into a ring of MAX_BUFF_SIZE slots, and one worker thread reads each slot
 * and hands it to the MotionSampler.
 */
class SensorDispatcher {

    /**
     * Each slot holds one sensor type plus three floats in samples, so slot i uses samples[3*i] to
     * samples[3*i+2].
     */
    private static final int MAX_BUFF_SIZE = 256;
    /**
     * Integers representing sensor types
     */
    private static final int[] sensorTypes = new int[MAX_BUFF_SIZE];
    /**
     * Buffer that holds sensor values
     */
    private static final float[] samples = new float[3 * MAX_BUFF_SIZE];
    private static Thread worker;

    /**
     * Number of samples written so far; modulo the buffer size it is the next slot to write in the circular buffer
     */
    private static volatile int writeIndex = 0;
    /**
     * Number of samples dispatched so far; modulo the buffer size it is the next slot to read from the circular buffer
     */
    private static int readIndex = 0;

    /**
     * Weak reference to hold the sampler with
     */
    private static WeakReference<MotionSampler> listener;

    private static volatile boolean running = false;

    /**
     * Stops the worker, runs the callable while nothing is dispatched, then restarts with the
     * sampler already registered. If the callable throws, this returns null and the worker is not
     * restarted.
     */
    static <T> T runExclusive(Callable<T> callable) {
        try {
            stop();
            T ret = callable.call();
            start(null);
            return ret;
        } catch (Exception e) {
            HttpUtils.logException(e);
            return null;
        }
    }

    /**
     * A null sampler keeps the existing weak reference, which is how runExclusive restarts.
     */
    static void start(MotionSampler ml) {
        if (ml != null) {
            listener = new WeakReference<>(ml);
        }

        SensorDispatcher.worker = new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        int avail;
                        Backoff b = new Backoff();

                        while (isRunning()) {
                            b.reset();
                            // wait until the producer has some data to process
                            while (readIndex >= writeIndex && isRunning()) {
                                b.spin();
                            }

                            // make sure we're still running
                            avail = writeIndex - readIndex;
                            if ((avail > 0) && isRunning()) {
                                // Example: with writeIndex 300 and readIndex 20, avail is 280,
                                // which is over 256. Reading resumes at 299, and the older slots,
                                // already overwritten, are dropped.
                                if (avail > MAX_BUFF_SIZE) {
                                    // the buffer was overrun, skip ahead to the most recent sample
                                    readIndex = writeIndex - 1;
                                    HttpUtils.log(String.format(Locale.getDefault(), "Sensor events dispatching pool exceeded by %d items!", avail));
                                }
                                // The counters only grow; the modulo maps them to a slot. For
                                // example, readIndex 260 reads slot 4.
                                int idx = readIndex++ % MAX_BUFF_SIZE;
                                int type = sensorTypes[idx];
                                idx *= 3;
                                float[] values = {samples[idx], samples[idx + 1], samples[idx + 2]};
                                if (listener != null) {
                                    MotionSampler ms = listener.get();
                                    if (ms != null)
                                        ms.onSamples(values, type);
                                }
                            }
                        }
                        // Once the loop ends, pending sampler work is cancelled so nothing more is
                        // delivered after stop.
                        if (listener != null) {
                            MotionSampler ms = listener.get();
                            if (ms != null)
                                ms.cancelPending();
                        }
                    }
                });
        // Set before the worker starts, so a stop that follows at once is not undone by it.
        running = true;
        SensorDispatcher.worker.start();
    }

    private static void enqueue(float[] _v, int type) {
        int idx = writeIndex % MAX_BUFF_SIZE;
        sensorTypes[idx] = type;
        idx *= 3;
        samples[idx] = _v[0];
        samples[idx + 1] = _v[1];
        samples[idx + 2] = _v[2];
        // Incremented last, so the reader only sees a slot after its type and values are in place.
        writeIndex++;
    }

    static boolean isRunning() {
        return running;
    }

    static void sendTestSample() {
        enqueue(new float[]{17f, 7f, -27f}, Sensor.TYPE_MAGNETIC_FIELD);
    }

    /**
     * Blocks until the worker ends, then resets both counters so the next start begins at slot 0.
     */
    static void stop() {
        SensorDispatcher.running = false;
        try {
            if (worker != null)
                worker.join();
        } catch (InterruptedException ex) {
            HttpUtils.logException(ex);
        }
        writeIndex = 0;
        readIndex = 0;
    }

    static void onSensorEvent(SensorEvent event) {
        enqueue(event.values, event.sensor.getType());
    }

    private static class Backoff {

        private int spins;

        void reset() {
            spins = 0;
        }

        /**
         * Busy-wait that gives up the CPU on every eleventh call.
         */
        void spin() {
            spins++;
            if (spins > 10) {
                spins = 0;
                Thread.yield();
            }
        }
    }
}
