/*
 * Keeps a map of live connections keyed by URL, each with its own table of requests waiting for an
 * answer. connect replaces any earlier connection to the same URL. The callbacks check that their
 * connection is still the one in the map, so events from a replaced socket are dropped. send
 * numbers each request from one counter and parks its listener until dispatch matches a response's
 * reqId. When a connection closes, fails or is disconnected, abandon answers every parked listener
 * with code 0.
 */
package com.evdedex.infra.network.socket;

import com.evdedex.infra.log.LPLog;
import com.evdedex.infra.network.http.HttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The WebSocket connections of the SDK, one per connection URL. Frames are JSON: a request
 * {"kind":"req","id","type","body"} is answered by {"kind":"resp","reqId","code","body"}; anything
 * else the server pushes is {"kind":"notification","type","body"} and goes to the handler that the
 * general response handler makes for its type. Callbacks run on the socket's thread.
 */
public class SocketManager {
    private static final String TAG = "SocketManager";
    /**
     * A single shared instance serves the whole SDK.
     */
    private static final SocketManager INSTANCE = new SocketManager();

    /** Told what happens to a connection. */
    public interface SocketStateListener {
        void onOpen();

        /** The server refused the upgrade with this HTTP status, or 0 when it was not reached. */
        void onFailure(int httpCode, Throwable error);

        void onClosed(int code, String reason);
    }

    /** Told the answer to one request. */
    public interface ResponseListener {
        void onResponse(int code, JSONObject body);
    }

    private static class Connection {
        WebSocket socket;
        /**
         * Volatile because the socket thread sets it while callers of send and isSocketOpen read
         * it.
         */
        volatile boolean open;
        /**
         * A concurrent map, because send adds entries on caller threads while dispatch and abandon
         * remove them on others.
         */
        final Map<Long, ResponseListener> pending = new ConcurrentHashMap<>();
    }

    private final Map<String, Connection> mConnections = new ConcurrentHashMap<>();
    /**
     * One counter for all connections, so ids start at 1 and never repeat within the process.
     */
    private final AtomicLong mRequestIds = new AtomicLong();
    /**
     * Until a handler is set, pushed notifications are dropped.
     */
    private volatile GeneralResponseHandler mGeneralHandler;

    public static SocketManager getInstance() {
        return INSTANCE;
    }

    public void putGeneralHandlerMap(GeneralResponseHandler handler) {
        mGeneralHandler = handler;
    }

    /** Opens (or re-opens) the connection to url, signed with the consumer's token. */
    public void connect(final String url, String token, final SocketStateListener listener) {
        // The old connection is disconnected first, so its waiting requests get code 0 and its
        // later callbacks no longer match the map.
        disconnect(url);
        final Connection connection = new Connection();
        // Put in the map before the socket is created, so its callbacks find their connection as
        // current.
        mConnections.put(url, connection);
        Request request = new Request.Builder().url(url).header("Authorization", "Bearer " + token).build();
        connection.socket = HttpClient.getClient().newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                if (mConnections.get(url) != connection) return;
                connection.open = true;
                listener.onOpen();
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                if (mConnections.get(url) != connection) return;
                dispatch(connection, text);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Answers the server's close with the same code, which completes the close
                // handshake.
                webSocket.close(code, reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                // The two-argument remove succeeds only while this connection is still current. A
                // replaced or disconnected one neither touches the new entry nor tells the
                // listener.
                if (mConnections.remove(url, connection)) {
                    connection.open = false;
                    abandon(connection);
                    listener.onClosed(code, reason);
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                if (mConnections.remove(url, connection)) {
                    connection.open = false;
                    abandon(connection);
                    // The code is 0 when no HTTP response came back.
                    listener.onFailure(response == null ? 0 : response.code(), t);
                }
            }
        });
    }

    private void dispatch(Connection connection, String text) {
        try {
            JSONObject frame = new JSONObject(text);
            JSONObject body = frame.optJSONObject("body");
            // A missing body becomes an empty object, so handlers never get null.
            if (body == null) body = new JSONObject();
            if ("resp".equals(frame.optString("kind"))) {
                // A response whose id has no listener, or was already answered by abandon, is
                // ignored. A missing reqId throws and the frame is only logged.
                ResponseListener listener = connection.pending.remove(frame.getLong("reqId"));
                if (listener != null) listener.onResponse(frame.optInt("code"), body);
                return;
            }
            // Every kind other than "resp" is handled as a notification and must have a type.
            String type = frame.getString("type");
            GeneralResponseHandler general = mGeneralHandler;
            BaseResponseHandler handler = general == null ? null : general.getResponseHandler(type);
            if (handler != null) handler.handle(body);
        } catch (Exception e) {
            // A bad frame or a failing handler is logged, and the connection stays open.
            LPLog.w(TAG, "Failed to handle a socket message", e);
        }
    }

    /**
     * Sends a request; false (and no answer) when the connection is not open.
     */
    public boolean send(String url, String type, JSONObject body, ResponseListener listener) {
        Connection connection = url == null ? null : mConnections.get(url);
        if (connection == null || !connection.open) {
            LPLog.d(TAG, "send " + type + ": socket is not open");
            return false;
        }
        // An id is used up even when the send then fails.
        long id = mRequestIds.incrementAndGet();
        try {
            JSONObject frame = new JSONObject().put("kind", "req").put("id", id).put("type", type).put("body", body);
            // The listener is parked before sending, so a response that arrives at once still
            // finds it.
            if (listener != null) connection.pending.put(id, listener);
            if (connection.socket.send(frame.toString())) return true;
        } catch (JSONException e) {
            LPLog.w(TAG, "send " + type + " failed", e);
        }
        // On failure the parked listener is removed without being called, and false is the only
        // signal.
        connection.pending.remove(id);
        return false;
    }

    public boolean isSocketOpen(String url) {
        Connection connection = url == null ? null : mConnections.get(url);
        return connection != null && connection.open;
    }

    public void disconnect(String url) {
        Connection connection = url == null ? null : mConnections.remove(url);
        if (connection != null) {
            connection.open = false;
            // 1000 is the normal-closure code.
            connection.socket.close(1000, "disconnect");
            // Waiting requests are answered here, because the later onClosed no longer finds this
            // connection in the map and so does nothing.
            abandon(connection);
        }
    }

    /** A connection that is gone answers its unanswered requests with 0 (not reached), so that no caller waits for ever. */
    private static void abandon(Connection connection) {
        // remove returns null for a request that dispatch has already answered, so no listener is
        // called twice.
        for (Long id : connection.pending.keySet()) {
            ResponseListener listener = connection.pending.remove(id);
            if (listener != null) listener.onResponse(0, new JSONObject());
        }
    }

    public void disconnectAll() {
        // The concurrent map's key set can be walked while disconnect removes entries from it.
        for (String url : mConnections.keySet()) {
            disconnect(url);
        }
    }
}
