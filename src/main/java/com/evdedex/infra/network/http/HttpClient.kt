/*
 * Wraps one shared OkHttp client for blocking requests. Each verb method builds a request, adds a
 * bearer header when a token is given, and goes through call. call reads the whole body into an
 * HttpResponse whatever the status. getBytes throws instead when the status is not a success. The
 * socket manager opens its WebSockets on the same client, so these timeouts apply there too.
 */
package com.evdedex.infra.network.http

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.concurrent.TimeUnit

/** The status and body of an HTTP answer. */
class HttpResponse(val code: Int, val body: String) {
    /**
     * Only 2xx counts, so a redirect or a 304 is not a success.
     */
    val isSuccessful get() = code in 200..299
}

/**
 * The SDK's HTTP calls (service lookup, identity, pusher, monitoring, logging), all blocking:
 * callers run them off the main thread. A domain may carry its scheme ("http://127.0.0.1:8080");
 * without one it is https.
 */
object HttpClient {
    private val JSON = "application/json; charset=utf-8".toMediaType()

    @JvmStatic
    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .build()

    @JvmStatic
    fun url(domain: String, path: String): String =
        (if (domain.contains("://")) domain else "https://$domain").trimEnd('/') + path

    private fun call(builder: Request.Builder, token: String?): HttpResponse {
        token?.let { builder.header("Authorization", "Bearer $it") }
        // use closes the response even when reading fails. A missing body becomes "".
        client.newCall(builder.build()).execute().use { response ->
            return HttpResponse(response.code, response.body?.string() ?: "")
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun get(url: String, token: String?): HttpResponse = call(Request.Builder().url(url).get(), token)

    @JvmStatic
    @Throws(IOException::class)
    fun post(url: String, json: String, token: String?): HttpResponse =
        call(Request.Builder().url(url).post(json.toRequestBody(JSON)), token)

    @JvmStatic
    @Throws(IOException::class)
    fun put(url: String, bytes: ByteArray, contentType: String, token: String?): HttpResponse =
        call(Request.Builder().url(url).put(bytes.toRequestBody(contentType.toMediaType())), token)

    @JvmStatic
    @Throws(IOException::class)
    fun delete(url: String, token: String?): HttpResponse = call(Request.Builder().url(url).delete(), token)

    @JvmStatic
    @Throws(IOException::class)
    fun getBytes(url: String, token: String?): ByteArray {
        val builder = Request.Builder().url(url).get()
        token?.let { builder.header("Authorization", "Bearer $it") }
        client.newCall(builder.build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            // A successful answer with no body gives an empty array.
            return response.body?.bytes() ?: ByteArray(0)
        }
    }
}
