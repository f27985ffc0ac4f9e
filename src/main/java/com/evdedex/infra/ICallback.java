package com.evdedex.infra;

/** One-shot result of an asynchronous call. */
public interface ICallback<T, E> {
    void onSuccess(T value);

    void onError(E exception);
}
