package com.solvolia.nudetect;

/**
 * Older form of CompletionHandler, for calls that have no result.
 */
public interface NdsCompletionCallback {
    void onComplete();

    void onError(Exception exception);
}
