package com.evdedex.infra.network.socket;

import org.json.JSONObject;

/** Handles the body of one kind of message that the server pushes over the socket. */
public abstract class BaseResponseHandler {
    public abstract void handle(JSONObject body) throws Exception;
}
