/*
 * Drives each brand's socket through a fixed chain: connect starts an "lp-connect" thread that
 * runs ensureServices, then authenticate, and on sign-in openSocket, whose onOpen sends
 * cqm.SubscribeExConversations. Only a 200 answer to that subscription sets the brand ready,
 * records its lastUpdateTime and sends pending messages. Per-brand state lives in a
 * BrandConnection: connecting blocks a second attempt until the chain ends, and foreground plus
 * the service count decide whether the brand should stay connected. A connectivity receiver
 * reconnects active brands that are not ready when the network returns and disconnects ready ones
 * when it drops. lost clears ready and the controller's subscription manager, announcing the
 * change only when the socket had been ready.
 */
package com.evdedex.messaging.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evdedex.infra.ICallback;
import com.evdedex.infra.Infra;
import com.evdedex.infra.auth.LPAuthenticationParams;
import com.evdedex.infra.auth.LPAuthenticationType;
import com.evdedex.infra.callbacks.AuthCallBack;
import com.evdedex.infra.log.LPLog;
import com.evdedex.infra.managers.ConsumerManager;
import com.evdedex.infra.model.Consumer;
import com.evdedex.infra.model.errors.AuthError;
import com.evdedex.infra.network.http.HttpClient;
import com.evdedex.infra.network.http.HttpResponse;
import com.evdedex.infra.network.socket.SocketManager;
import com.evdedex.infra.sdkstatemachine.shutdown.ShutDownCompletionListener;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.TaskType;
import com.evdedex.messaging.commands.SendMessageCommand;
import com.evdedex.messaging.model.AmsAccount;
import com.evdedex.monitoring.utils.DomainBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps each brand's messaging socket: looks up the brand's services, signs the consumer in, opens
 * the socket and subscribes to the consumer's conversations. The socket is ready once that
 * subscription is answered; pending messages are sent then. It reconnects when the network comes
 * back while the conversation is in the foreground. A refused host token or consumer token is
 * reported as expired, for the host to reconnect with a new one.
 */
public class ConnectionsController {
    private static final String TAG = "ConnectionsController";

    /**
     * Fields are volatile because the connect thread, socket callbacks and the connectivity
     * receiver write them while other threads read them.
     */
    private static class BrandConnection {
        volatile boolean foreground;
        volatile boolean ready;
        /**
         * True from the start of an attempt until the subscription answer, a socket failure or
         * close, a sign-in error or a failed service lookup.
         */
        volatile boolean connecting;
        /**
         * Number of started services; serviceStopped keeps it from going below 0.
         */
        volatile int services;
        /**
         * Sent as minLastUpdatedTime with each subscription; 0 on a new connection or after
         * clearLastUpdateTime, the time of the last successful subscription otherwise.
         */
        volatile long lastUpdateTime;
    }

    private final Messaging mController;
    /** The accounts of the same init: a later init replaces the controller's, not these. */
    private final AccountsController mAccounts;
    /**
     * Keyed by brand id; entries are created on first use by connection() and removed only by
     * clear.
     */
    private final Map<String, BrandConnection> mConnections = new ConcurrentHashMap<>();
    /**
     * Null until initConnectionReceiver registers it and again after clear unregisters it.
     */
    private BroadcastReceiver mConnectionReceiver;

    public ConnectionsController(Messaging controller) {
        mController = controller;
        mAccounts = controller.mAccountsController;
    }

    /**
     * Registers at most once; without an application context it does nothing, and a later call can
     * register then.
     */
    public void initConnectionReceiver() {
        Context context = Infra.instance.getApplicationContext();
        if (mConnectionReceiver != null || context == null) return;
        mConnectionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean online = isNetworkAvailable();
                for (Map.Entry<String, BrandConnection> entry : mConnections.entrySet()) {
                    BrandConnection connection = entry.getValue();
                    // Only active brands that are not ready reconnect; connect itself ignores a
                    // brand whose attempt is still running.
                    if (online && isActive(connection) && !connection.ready) {
                        connect(entry.getKey());
                    } else if (!online && connection.ready) {
                        disconnect(entry.getKey());
                    }
                }
            }
        };
        // CONNECTIVITY_ACTION is broadcast on network changes, so onReceive runs each time
        // connectivity changes.
        context.registerReceiver(mConnectionReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void addNewConnection(String brandId) {
        // An existing entry is kept, so its ready, connecting and lastUpdateTime survive repeated
        // calls.
        if (!mConnections.containsKey(brandId)) mConnections.put(brandId, new BrandConnection());
    }

    private BrandConnection connection(String brandId) {
        // Creates the entry first, so this never returns null.
        addNewConnection(brandId);
        return mConnections.get(brandId);
    }

    private static boolean isActive(BrandConnection connection) {
        // A brand stays active in the background while any service runs, e.g. foreground false
        // with services 1 is active.
        return connection.foreground || connection.services > 0;
    }

    public static boolean isNetworkAvailable() {
        Context context = Infra.instance.getApplicationContext();
        // Each null along the way (no context, no manager, no active network) gives false.
        ConnectivityManager manager = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void connect(String brandId) {
        connect(brandId, false);
    }

    /**
     * (Re)connects the brand: without network it only reports the connection as lost. An
     * interruption keeps the signed-in consumer; otherwise the consumer signs in again.
     */
    public void connect(final String brandId, final boolean isInterruption) {
        final BrandConnection connection = connection(brandId);
        // Without network no thread starts: ready is cleared and a lost connection is announced
        // even if the brand was not ready, and connecting is left as it was.
        if (!isNetworkAvailable()) {
            LPLog.d(TAG, "connect: no network");
            connection.ready = false;
            mController.mEventsProxy.onConnectionChanged(false);
            return;
        }
        // The check and set happen under the connection's lock, so only one attempt per brand
        // runs; a call during an attempt returns here.
        synchronized (connection) {
            if (connection.connecting) return;
            connection.connecting = true;
        }
        // Service lookup and sign-in make network calls, so they run on this thread rather than
        // the caller's.
        new Thread(() -> {
            try {
                ensureServices(brandId);
                authenticate(brandId, new ICallback<String, Exception>() {
                    @Override
                    public void onSuccess(String token) {
                        // connecting stays true here; it is reset by the socket's callbacks or the
                        // subscription answer.
                        openSocket(brandId, token);
                    }

                    @Override
                    public void onError(Exception exception) {
                        // authenticate has already cleared ready and raised the events for this
                        // failure, so only the guard is reset.
                        connection.connecting = false;
                    }
                });
            } catch (Exception e) {
                LPLog.w(TAG, "connect: service lookup failed", e);
                connection.connecting = false;
                mController.mEventsProxy.onConnectionChanged(false);
                mController.mEventsProxy.onError(TaskType.CSDS, e.toString());
            }
        }, "lp-connect").start();
    }

    /** Looks up the brand's service hosts (once per account). */
    public void ensureServices(String brandId) throws IOException, org.json.JSONException {
        AmsAccount account = mAccounts.addNewAccount(brandId);
        // A non-empty domain map means the lookup has run, so it runs once per account until the
        // accounts are cleared.
        if (!account.getServiceDomains().isEmpty()) return;
        String csds = DomainBuilder.getCsdsDomain(Infra.instance.getApplicationContext(), brandId);
        HttpResponse response = HttpClient.get(HttpClient.url(csds, "/api/account/" + brandId + "/service/baseURI.json?version=1.0"), null);
        if (!response.isSuccessful()) throw new IOException("Service lookup answered " + response.getCode());
        // Each entry of "baseURIs" maps its "service" name to its "baseURI"; a later entry with
        // the same service overwrites an earlier one, and an entry missing either key throws
        // JSONException.
        JSONArray baseUris = new JSONObject(response.getBody()).getJSONArray("baseURIs");
        for (int i = 0; i < baseUris.length(); i++) {
            JSONObject item = baseUris.getJSONObject(i);
            account.getServiceDomains().put(item.getString("service"), item.getString("baseURI"));
        }
        // The "loggos" host from the same lookup is handed to the analytics service.
        Infra.instance.getAnalyticsService().setLoggosDomain(account.getServiceDomain("loggos"));
    }

    /**
     * Signs the brand's consumer in with the account's auth params; the callback gets the
     * consumer's socket token. A refused host token is reported as expired (AUTH) or as an
     * expired user (unauthenticated).
     */
    public void authenticate(final String brandId, final ICallback<String, Exception> callback) {
        // The account is created if needed, so params may be null when none were ever set; the
        // "idp" domain comes from ensureServices, which has to run first.
        final AmsAccount account = mAccounts.addNewAccount(brandId);
        final LPAuthenticationParams params = account.getLpAuthenticationParams();
        ConsumerManager consumerManager = Infra.instance.getConsumerManager();
        consumerManager.login(params, account.getServiceDomain("idp"), mAccounts.getClientProperties().getHostVersion(),
                params == null ? null : params.getCertificatePinningKeys(), null, null, false, new AuthCallBack() {
                    @Override
                    public void onAuthFailed(AuthError error) {
                        LPLog.w(TAG, "authenticate failed: " + error);
                        connection(brandId).ready = false;
                        mController.mEventsProxy.onConnectionChanged(false);
                        // A 401 with AUTH params is reported as an expired token; with any other
                        // auth type or null params as an expired unauthenticated user; every other
                        // status as an IDP error.
                        if (error.getStatusCode() == 401) {
                            if (params != null && params.getAuthType() == LPAuthenticationType.AUTH) {
                                mController.mEventsProxy.onTokenExpired();
                            } else {
                                mController.mEventsProxy.onUnauthenticatedUserExpired();
                            }
                        } else {
                            mController.mEventsProxy.onError(TaskType.IDP, String.valueOf(error));
                        }
                        // After the events the callback always gets onError, so the caller can
                        // reset its own state.
                        callback.onError(new Exception(String.valueOf(error)));
                    }

                    @Override
                    public void onAuthSuccess(Consumer consumer) {
                        // The token and consumer id are stored before the token is handed on, so
                        // they are in place when the socket opens.
                        signedIn(brandId, consumer);
                        callback.onSuccess(consumer.getToken());
                    }

                    @Override
                    public void onConsumerSwitch(Consumer oldConsumer, Consumer newConsumer) {
                        // The brand's conversation data is wiped before the new consumer is
                        // recorded, so no data of the previous consumer stays.
                        mController.clearAllConversationData(brandId);
                        signedIn(brandId, newConsumer);
                        callback.onSuccess(newConsumer.getToken());
                    }
                });
    }

    private void signedIn(String brandId, Consumer consumer) {
        mAccounts.addNewAccount(brandId).setToken(consumer.getToken());
        mController.amsUsers.updateConsumerId(brandId, consumer.getConsumerId());
    }

    private void openSocket(final String brandId, String token) {
        final BrandConnection connection = connection(brandId);
        // The URL is read once and reused for the subscription, so both go to the same socket.
        final String url = mAccounts.getConnectionUrl(brandId);
        SocketManager.getInstance().connect(url, token, new SocketManager.SocketStateListener() {
            @Override
            public void onOpen() {
                // Opening alone does not make the brand ready; that waits for the subscription
                // answer.
                subscribeConversations(brandId, url);
            }

            @Override
            public void onFailure(int httpCode, Throwable error) {
                LPLog.w(TAG, "socket failed (" + httpCode + ")", error);
                // The guard is reset before lost, so the connectivity receiver or a foreground
                // move can start a new attempt.
                connection.connecting = false;
                lost(brandId);
                mController.mEventsProxy.onError(TaskType.OPEN_SOCKET, String.valueOf(error));
            }

            @Override
            public void onClosed(int code, String reason) {
                // A close ends the attempt like a failure.
                connection.connecting = false;
                lost(brandId);
                // the server refuses a consumer token it does not know (4401)
                if (code == 4401) mController.mEventsProxy.onTokenExpired();
            }
        });
    }

    private void subscribeConversations(final String brandId, final String url) {
        final BrandConnection connection = connection(brandId);
        JSONObject body = new JSONObject();
        try {
            // On a first connection this is 0; afterwards the time of the last successful
            // subscription.
            body.put("minLastUpdatedTime", connection.lastUpdateTime);
        } catch (org.json.JSONException ignored) {
        }
        SocketManager.getInstance().send(url, "cqm.SubscribeExConversations", body, (code, response) -> {
            // Any answer ends the attempt, successful or not.
            connection.connecting = false;
            if (code != 200) {
                // A non-200 answer leaves the brand not ready and sends no pending messages.
                lost(brandId);
                return;
            }
            connection.ready = true;
            // The time is taken when the answer arrives, so the next subscription asks for changes
            // since this moment.
            connection.lastUpdateTime = System.currentTimeMillis();
            mController.mEventsProxy.onConnectionChanged(true);
            // Pending messages go out only after ready is set, so they are sent over a subscribed
            // socket.
            SendMessageCommand.sendPendingMessages(mController, brandId);
        });
    }

    private void lost(String brandId) {
        BrandConnection connection = connection(brandId);
        // Only a ready-to-not-ready change is announced, so repeated losses give one
        // onConnectionChanged(false).
        boolean wasReady = connection.ready;
        connection.ready = false;
        // The subscription manager has no brand key, so every brand's dialog subscriptions are
        // forgotten and must be added again after reconnecting.
        mController.getMessagingEventSubscriptionManager().clear();
        if (wasReady) mController.mEventsProxy.onConnectionChanged(false);
    }

    private void disconnect(String brandId) {
        SocketManager.getInstance().disconnect(mAccounts.getConnectionUrl(brandId));
        lost(brandId);
    }

    public boolean isSocketReady(String brandId) {
        // Does not create an entry; an unknown brand is not ready.
        BrandConnection connection = mConnections.get(brandId);
        return connection != null && connection.ready;
    }

    public boolean isSocketOpen(String brandId) {
        return SocketManager.getInstance().isSocketOpen(mAccounts.getConnectionUrl(brandId));
    }

    public void moveToForeground(String brandId) {
        BrandConnection connection = connection(brandId);
        connection.foreground = true;
        // Connects only when not ready, so moving an already connected brand to the foreground
        // sends nothing.
        if (!connection.ready) connect(brandId);
    }

    public void moveToBackground(String brandId, long endOfSessionTimestamp) {
        BrandConnection connection = connection(brandId);
        connection.foreground = false;
        // Stays connected while a service runs; endOfSessionTimestamp is not read here.
        if (!isActive(connection)) disconnect(brandId);
    }

    /** A running service keeps the brand's socket open while the app is in the background. */
    public void serviceStarted(String brandId) {
        BrandConnection connection = connection(brandId);
        connection.services++;
        // Starting a service connects a brand that is not ready, even in the background.
        if (!connection.ready) connect(brandId);
    }

    public void serviceStopped(String brandId) {
        BrandConnection connection = connection(brandId);
        // An extra stop with the count at 0 keeps it at 0.
        connection.services = Math.max(0, connection.services - 1);
        if (!isActive(connection)) disconnect(brandId);
    }

    public void clearLastUpdateTime(String brandId) {
        // The next subscription then asks for conversations updated since time 0.
        connection(brandId).lastUpdateTime = 0;
    }

    public void clear() {
        // Each brand is disconnected before its state is dropped; unregistering the receiver keeps
        // it from reconnecting afterwards.
        for (String brandId : mConnections.keySet()) disconnect(brandId);
        mConnections.clear();
        Context context = Infra.instance.getApplicationContext();
        if (mConnectionReceiver != null && context != null) {
            context.unregisterReceiver(mConnectionReceiver);
            mConnectionReceiver = null;
        }
    }

    public void shutDown(ShutDownCompletionListener listener) {
        // Unlike clear, the entries and the receiver are kept; completion is signalled right after
        // the disconnect calls.
        for (String brandId : mConnections.keySet()) disconnect(brandId);
        listener.shutDownCompleted();
    }
}
