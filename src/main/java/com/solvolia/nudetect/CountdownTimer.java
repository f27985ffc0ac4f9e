package com.solvolia.nudetect;

import java.util.concurrent.TimeUnit;

/**
 * Measures the time left until a set timeout, counted from the last restart
 */
class CountdownTimer {

    private final long timeoutMillis;
    private long startTime;

    CountdownTimer(long timeout, TimeUnit unit) {
        timeoutMillis = unit.toMillis(timeout);
    }

    /**
     * Negative once the timeout has passed since the last restart. Call restart before the first
     * read.
     */
    int remainingMillis() {
        return (int) (startTime + timeoutMillis - System.currentTimeMillis());
    }

    void restart() {
        startTime = System.currentTimeMillis();
    }
}
