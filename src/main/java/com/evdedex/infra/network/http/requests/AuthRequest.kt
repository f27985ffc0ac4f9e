/*
 * Runs one authentication call on its own thread and reports the result through the callback. run
 * builds a JSON body from the auth type, connector id, host version and step-up flag. It adds the
 * JWT for AUTH or the cached consumer id otherwise, posts it to the identity service, and turns
 * the answer into a Consumer or an AuthError. Any exception, a missing domain included, becomes an
 * AuthError with status 0. cancelAuth stops only the report, not the request.
 */
package com.evdedex.infra.network.http.requests

import android.content.Context
import com.evdedex.infra.auth.LPAuthenticationParams
import com.evdedex.infra.auth.LPAuthenticationType
import com.evdedex.infra.callbacks.AuthCallBack
import com.evdedex.infra.log.LPLog
import com.evdedex.infra.model.Consumer
import com.evdedex.infra.model.errors.AuthError
import com.evdedex.infra.network.http.HttpClient
import com.evdedex.infra.preferences.AuthPreferences
import okhttp3.CertificatePinner
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Signs the consumer in at the brand's identity service ("idp" domain) on a worker thread: the
 * host app's JWT for AUTH, or a new or known anonymous consumer otherwise. The answer is the
 * consumer's id and the token its socket is opened with; a refusal comes back as an AuthError
 * with the HTTP status. A cancelled request reports nothing.
 */
class AuthRequest(
    private val appContext: Context,
    private val brandId: String,
    private val idpDomain: String?,
    private val authParams: LPAuthenticationParams?,
    private val hostVersion: String?,
    private val certs: List<String>?,
    private val unAuthConnectorId: String?,
    private val authConnectorId: String?,
    private val performStepUp: Boolean,
    private val callback: AuthCallBack
) {
    /**
     * Volatile because cancelAuth writes it on the caller's thread and the worker thread reads it.
     */
    @Volatile
    private var cancelled = false

    fun cancelAuth() {
        cancelled = true
    }

    fun authenticate() {
        // Each call starts a new thread, so calling twice sends two requests.
        Thread({ run() }, "lp-auth").start()
    }

    private fun run() {
        val result: Any = try {
            // Thrown so the catch below turns it into an AuthError with status 0.
            if (idpDomain.isNullOrEmpty()) throw IllegalStateException("No identity service domain")
            // Without params the consumer signs up as a new or known anonymous consumer.
            val type = authParams?.authType ?: LPAuthenticationType.SIGN_UP
            val prefs = AuthPreferences.getInstance(appContext)
            val body = JSONObject().put("authType", type.name)
                .put("connectorId", if (type == LPAuthenticationType.AUTH) authConnectorId else unAuthConnectorId)
                .put("hostVersion", hostVersion)
                .put("stepUp", performStepUp)
            if (type == LPAuthenticationType.AUTH) {
                body.put("jwt", authParams?.authKey)
            } else {
                // The cached id is sent so a known anonymous consumer is signed in again. Without
                // it the service gets no consumerId.
                prefs.getCachedConsumer(brandId)?.consumerId?.let { body.put("consumerId", it) }
            }
            val url = HttpClient.url(idpDomain, "/api/account/$brandId/app/default/authenticate")
            var client = HttpClient.client
            // Pins are used only for an https URL, and each one is added for that URL's host.
            // Plain http requests use the shared client unchanged.
            if (!certs.isNullOrEmpty() && url.startsWith("https")) {
                val pinner = CertificatePinner.Builder().apply { certs.forEach { add(url.toHttpUrl().host, it) } }.build()
                client = client.newBuilder().certificatePinner(pinner).build()
            }
            val request = Request.Builder().url(url)
                .post(body.toString().toRequestBody("application/json; charset=utf-8".toMediaType())).build()
            client.newCall(request).execute().use { response ->
                val text = response.body?.string() ?: ""
                if (response.isSuccessful) {
                    val json = JSONObject(text)
                    // The auth type is stored only after a successful answer.
                    prefs.setCurrentAuthType(brandId, type)
                    // getString throws when either field is missing, which ends in an AuthError
                    // with status 0.
                    Consumer(json.getString("consumerId"), json.getString("token"))
                } else {
                    // Keeps the service's status and raw body.
                    AuthError(response.code, text)
                }
            }
        } catch (e: Exception) {
            LPLog.w(TAG, "authenticate failed", e)
            AuthError(0, e.toString())
        }
        // Checked after the request ends, so a cancel that comes in during the call suppresses
        // both callbacks.
        if (cancelled) return
        when (result) {
            is Consumer -> callback.onAuthSuccess(result)
            is AuthError -> callback.onAuthFailed(result)
        }
    }

    companion object {
        private const val TAG = "AuthRequest"
    }
}
