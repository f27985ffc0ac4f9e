package com.solvolia.nudetect;

/**
 * Receives the outcome of an asynchronous SDK call: a result, or the exception that stopped it.
 */
public interface CompletionHandler<T> {
    void onComplete(T result);

    void onError(Exception exception);
}
