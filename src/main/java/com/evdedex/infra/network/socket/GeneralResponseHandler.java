package com.evdedex.infra.network.socket;

/** Makes the handler for a pushed message from its type; null when the type is unknown. */
public abstract class GeneralResponseHandler {
    protected abstract BaseResponseHandler createInstance(String type);

    public BaseResponseHandler getResponseHandler(String type) {
        return createInstance(type);
    }
}
