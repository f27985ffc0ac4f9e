/*
 * Checks that SocketManager answers a pending request with code 0 when its connection is closed. A
 * local WebSocket server accepts connections and messages but never replies. The test connects to
 * it, sends one request, waits until the server has received it, then disconnects and reads the
 * code passed to the callback.
 */
package com.evdedex.infra.network.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A request still unanswered when its connection goes away is answered with 0, so that its caller does not wait for ever. */
@RunWith(RobolectricTestRunner.class)
public class SocketManagerTest {

    @Test
    public void requestOfADroppedConnectionIsAnsweredNotReached() throws Exception {
        CountDownLatch received = new CountDownLatch(1);
        // Port 0 lets the system pick a free port, which is read back once the server is bound.
        WebSocketServer silent = new WebSocketServer(new InetSocketAddress("127.0.0.1", 0)) {
            @Override public void onOpen(WebSocket socket, ClientHandshake handshake) { }
            @Override public void onClose(WebSocket socket, int code, String reason, boolean remote) { }
            @Override public void onMessage(WebSocket socket, String message) { received.countDown(); }
            @Override public void onError(WebSocket socket, Exception ex) { }
            @Override public void onStart() { }
        };
        silent.start();
        try {
            while (silent.getPort() <= 0) Thread.sleep(10);
            String url = "ws://127.0.0.1:" + silent.getPort() + "/ws";
            CountDownLatch open = new CountDownLatch(1);
            SocketManager.getInstance().connect(url, "token", new SocketManager.SocketStateListener() {
                @Override public void onOpen() { open.countDown(); }
                @Override public void onFailure(int httpCode, Throwable error) { }
                @Override public void onClosed(int code, String reason) { }
            });
            assertTrue(open.await(10, TimeUnit.SECONDS));
            // -1 marks a callback that never ran, so it can be told apart from the expected 0.
            AtomicInteger answer = new AtomicInteger(-1);
            assertTrue(SocketManager.getInstance().send(url, "cm.ConsumerRequestConversation", new JSONObject(), (code, body) -> answer.set(code)));
            // Waiting for the server to receive the message makes sure the request is sent and
            // still unanswered before the connection is dropped.
            assertTrue(received.await(10, TimeUnit.SECONDS));

            SocketManager.getInstance().disconnect(url);
            // This is read right after disconnect with no wait, so the test needs the callback to
            // have run by the time disconnect returns.
            assertEquals(0, answer.get());
        } finally {
            // Stopping the server in finally frees its port even when an assertion fails.
            silent.stop();
        }
    }
}
