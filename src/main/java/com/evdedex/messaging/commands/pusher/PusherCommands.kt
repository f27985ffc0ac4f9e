/*
 * Registers a device for a brand's push messages, removes that registration, and keeps two
 * process-wide concurrent collections of per-conversation bookkeeping. Each push command returns
 * at once and does its work on a new thread named "lp-pusher". It fills the brand's service hosts
 * through the connection controller, then calls the brand's "pusher" host over HTTP and reports to
 * an optional callback on that thread. Registration signs the consumer in first and sends the
 * token it gets. Unregistration reuses the active consumer's token and skips the request when
 * there is none. The two objects only hold state; callers fill, query and clear them.
 */
package com.evdedex.messaging.commands.pusher

import com.evdedex.infra.ICallback
import com.evdedex.infra.Infra
import com.evdedex.infra.PushType
import com.evdedex.infra.PushUnregisterType
import com.evdedex.infra.auth.LPAuthenticationParams
import com.evdedex.infra.log.LPLog
import com.evdedex.infra.network.http.HttpClient
import com.evdedex.messaging.Messaging
import com.evdedex.messaging.controller.ConnectionsController
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * Registers the device for the brand's push messages at the brand's push service ("pusher"),
 * signing the consumer in first. The callback hears the outcome on a worker thread.
 */
class RegisterPusherCommand(
    private val controller: Messaging, private val brandId: String, private val appId: String?, private val pushToken: String?,
    private val pushType: PushType, private val params: LPAuthenticationParams?, private val callback: ICallback<Void?, Exception>?
) {
    /**
     * Every outcome ends in the callback on the worker thread: onSuccess(null) after a successful
     * post, onError for anything thrown before sign-in, reported by sign-in, or raised while
     * posting.
     */
    fun execute() {
        Thread({
            try {
                // Null params fall back to a default LPAuthenticationParams, so authenticate
                // always finds params on the account; the call also creates the account if the
                // brand had none yet.
                controller.mAccountsController.setLPAuthenticationParams(brandId, params ?: LPAuthenticationParams())
                // Must run before the "pusher" lookup below, which reads the domains this fills; a
                // failed lookup throws and lands in the outer catch.
                controller.mConnectionController.ensureServices(brandId)
                // The sign-in result can arrive on another thread, so this callback has its own
                // try/catch; the outer catch covers only what fails before or during the login
                // call itself.
                controller.mConnectionController.authenticate(brandId, object : ICallback<String, Exception> {
                    override fun onSuccess(token: String) {
                        try {
                            val account = controller.mAccountsController.getAccount(brandId)
                            // A brand whose service list has no "pusher" entry fails here with an
                            // IOException.
                            val domain = account.getServiceDomain("pusher") ?: throw IOException("No push service")
                            // JSONObject.put with a null value removes the key, so a null appId or
                            // pushToken is left out of the body rather than sent as null.
                            val body = JSONObject().put("appId", appId).put("deviceToken", pushToken).put("platform", pushType.platform)
                                .put("consumerId", controller.getOriginatorId(brandId))
                            // The consumer token just returned by sign-in is the request's
                            // credential.
                            val response = HttpClient.post(HttpClient.url(domain, "/api/account/$brandId/device/register"), body.toString(), token)
                            // Any non-success status, such as 401 or 500, becomes an IOException
                            // that carries the code.
                            if (!response.isSuccessful) throw IOException("Push registration answered ${response.code}")
                            callback?.onSuccess(null)
                        } catch (e: Exception) {
                            callback?.onError(e)
                        }
                    }

                    // Sign-in failures reach the caller unchanged; authenticate has already raised
                    // its own events for them.
                    override fun onError(exception: Exception) {
                        callback?.onError(exception)
                    }
                })
            } catch (e: Exception) {
                callback?.onError(e)
            }
        }, "lp-pusher").start()
    }
}

/**
 * Removes the device's push registration of the brand's consumer. A consumer that never signed
 * in has nothing registered, so that succeeds at once; without network it fails.
 */
class UnregisterPusherCommand @JvmOverloads constructor(
    private val controller: Messaging, private val brandId: String, private val appId: String?,
    private val type: PushUnregisterType = PushUnregisterType.ALL, private val callback: ICallback<Void?, Exception>? = null,
    private val isInternal: Boolean = true
) {
    /**
     * Same threading as registration: returns at once, and the callback hears on the worker
     * thread.
     */
    fun execute() {
        Thread({
            try {
                val consumer = Infra.instance.consumerManager?.getActiveConsumer()
                // No active consumer, or one without a token, is answered with success before any
                // network check or request.
                if (consumer?.token == null) {
                    callback?.onSuccess(null)
                    // return@Thread leaves only the thread's lambda, so no request is made.
                    return@Thread
                }
                // The network is checked only once a signed-in consumer exists.
                if (!ConnectionsController.isNetworkAvailable()) throw IOException("No network")
                controller.mConnectionController.ensureServices(brandId)
                val domain = controller.mAccountsController.getAccount(brandId).getServiceDomain("pusher") ?: throw IOException("No push service")
                // The path uses the active consumer's id and token, not a fresh sign-in; with the
                // default type the query carries "type=ALL".
                val response = HttpClient.delete(HttpClient.url(domain, "/api/account/$brandId/device/${consumer.consumerId}?type=${type.name}&appId=$appId"), consumer.token)
                // A 404 counts as success, so removing a registration the server does not have
                // still calls onSuccess.
                if (!response.isSuccessful && response.code != 404) throw IOException("Push unregistration answered ${response.code}")
                callback?.onSuccess(null)
            } catch (e: Exception) {
                // isInternal appears only in this log line; it does not change what the callback
                // receives.
                LPLog.w("UnregisterPusherCommand", "unregister failed (internal: $isInternal)", e)
                callback?.onError(e)
            }
        }, "lp-pusher").start()
    }
}

/** The unread counts of the brands' conversations fetched in this session. */
object GetUnreadMessagesCountCommand {
    /**
     * Concurrent map so session threads can write without locking; only clearing is exposed here.
     */
    private val mappedUnreadCount = ConcurrentHashMap<String, Int>()

    @JvmStatic
    fun clearMappedUnreadCount() = mappedUnreadCount.clear()
}

/** The conversations whose agent messages were already acknowledged as read in this session. */
object SendReadAcknowledgementCommand {
    /**
     * Concurrent key set so threads can add and check conversation ids without locking.
     */
    private val acknowledged = ConcurrentHashMap.newKeySet<String>()

    @JvmStatic
    fun isAcknowledged(conversationId: String) = acknowledged.contains(conversationId)

    /**
     * Returns true only when the id was not in the set yet, so a caller can tell a first
     * acknowledgement from a repeat.
     */
    @JvmStatic
    fun setAcknowledged(conversationId: String) = acknowledged.add(conversationId)

    /**
     * Forgets every acknowledged conversation, so the next check for any id is false again.
     */
    @JvmStatic
    fun clearAcknowledgedConversations() = acknowledged.clear()
}
