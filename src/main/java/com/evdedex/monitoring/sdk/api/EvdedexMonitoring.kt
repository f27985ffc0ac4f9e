/*
 * Fetches the engagement to offer a visitor in two HTTP steps on a new background thread per call.
 * First, a lookup on the brand's CSDS domain finds the monitoring base URI. Then a POST to that
 * URI sends identities, page data and the ids kept from the last answer. initMonitoring must run
 * first with a brand and a non-empty install id. The brand, install id, visitor id and session id
 * are shared state, written under a lock on this object.
 */
package com.evdedex.monitoring.sdk.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.evdedex.infra.network.http.HttpClient
import com.evdedex.monitoring.model.EngagementDetails
import com.evdedex.monitoring.model.LPMonitoringIdentity
import com.evdedex.monitoring.sdk.MonitoringParams
import com.evdedex.monitoring.sdk.callbacks.EngagementCallback
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import com.evdedex.monitoring.sdk.responses.LPEngagementResponse
import com.evdedex.monitoring.utils.DomainBuilder
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException

/**
 * Asks the brand's monitoring service ("smt" of its service domains) which engagement to offer
 * the visitor. The visitor and session ids it answers are sent with the next request. Answers
 * come on the main thread.
 */
object EvdedexMonitoring {
    private var brandId: String? = null
    private var appInstallId: String? = null
    private var visitorId: String? = null
    private var sessionId: String? = null
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun initMonitoring(brandId: String?, appInstallId: String?) {
        // Changing brand drops the visitor and session ids, so ids kept for one brand are never
        // sent for another; calling again with the same brand keeps them.
        synchronized(this) {
            if (brandId != this.brandId) {
                visitorId = null
                sessionId = null
            }
            this.brandId = brandId
            this.appInstallId = appInstallId
        }
    }

    @JvmStatic
    fun getEngagement(context: Context, identities: List<LPMonitoringIdentity>, params: MonitoringParams?, callback: EngagementCallback) {
        // Snapshot of brand and install id, so the whole request uses one pair even if
        // initMonitoring runs meanwhile.
        val brand = brandId
        val installId = appInstallId
        if (brand == null || installId.isNullOrEmpty()) {
            callback.onError(MonitoringErrorType.NOT_INITIALIZED, Exception("Monitoring is not initialised"))
            return
        }
        val appContext = context.applicationContext
        // Uses the application context only, so the thread holds no reference to an activity.
        Thread({
            try {
                val csds = DomainBuilder.getCsdsDomain(appContext, brand)
                val lookup = HttpClient.get(HttpClient.url(csds, "/api/account/$brand/service/baseURI.json?version=1.0"), null)
                // A failed lookup is raised as IOException, so it reaches the caller as
                // NO_NETWORK, as does a missing monitoring entry.
                if (!lookup.isSuccessful) throw IOException("Service lookup answered ${lookup.code}")
                val uris = JSONObject(lookup.body).getJSONArray("baseURIs")
                val smt = (0 until uris.length()).map { uris.getJSONObject(it) }.firstOrNull { it.getString("service") == "smt" }
                    ?.getString("baseURI") ?: throw IOException("No monitoring service")
                // org.json leaves out keys whose value is null, so a missing page, entry points or
                // earlier ids are simply absent from the body.
                val body = JSONObject()
                    .put("identities", JSONArray(identities.map { JSONObject().put("consumerId", it.consumerId).put("issuer", it.issuer) }))
                    .put("pageId", params?.pageId).put("entryPoints", params?.entryPoints).put("engagementAttributes", params?.engagementAttributes)
                    .put("visitorId", visitorId).put("sessionId", sessionId)
                val response = HttpClient.post(HttpClient.url(smt, "/api/account/$brand/app/$installId/engagement"), body.toString(), null)
                if (!response.isSuccessful) {
                    // An HTTP failure here is REQUEST_ERROR, unlike the lookup: a 500 from the
                    // lookup reports NO_NETWORK, and a 500 from this POST reports REQUEST_ERROR.
                    main.post { callback.onError(MonitoringErrorType.REQUEST_ERROR, Exception("Engagement answered ${response.code}")) }
                    return@Thread
                }
                val json = JSONObject(response.body)
                // optString with a null fallback yields null when the key is absent, so those ids
                // are cleared for the next request.
                val newVisitorId = json.optString("visitorId", null)
                val newSessionId = json.optString("sessionId", null)
                synchronized(this) {
                    // Ids are kept only if the brand has not changed while the request ran.
                    if (brandId == brand) {
                        visitorId = newVisitorId
                        sessionId = newSessionId
                    }
                }
                // A missing engagement list gives an empty result rather than an error.
                val details = json.optJSONArray("engagementDetails") ?: JSONArray()
                val list = (0 until details.length()).map {
                    val d = details.getJSONObject(it)
                    // campaignId and engagementId are required; if one is missing, getString
                    // throws, and the catch below reports REQUEST_ERROR.
                    EngagementDetails(d.getString("campaignId"), d.getString("engagementId"), d.optString("contextId", null),
                        d.optString("connectorId", null), d.optString("conversationId", null))
                }
                val result = LPEngagementResponse(list, newSessionId, newVisitorId)
                main.post { callback.onSuccess(result) }
            } catch (e: IOException) {
                // Catches socket and read failures, and the IOExceptions raised above.
                main.post { callback.onError(MonitoringErrorType.NO_NETWORK, e) }
            } catch (e: Exception) {
                // Covers JSON parse failures and any other exception, so the callback always hears
                // one outcome.
                main.post { callback.onError(MonitoringErrorType.REQUEST_ERROR, e) }
            }
        }, "lp-monitoring").start()
    }
}
