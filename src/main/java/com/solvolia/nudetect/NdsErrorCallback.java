package com.solvolia.nudetect;

/**
 * Older callback that only hears of failures.
 */
public interface NdsErrorCallback {
    void errorHandler(Exception exception);
}
