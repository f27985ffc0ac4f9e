package com.sylatix.dis.mids.base.frauddetect

import android.content.pm.FeatureInfo
import android.content.pm.PackageManager
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import app.verification.audit.ServiceAuditData
import callbacks.ResultCallback
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import com.sylatix.dis.mids.awaitMain
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.UUID
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Fraud signals through MIDSFraudDetectionManager: the NuDetect SDK starts against a signal
 * server of this test on 127.0.0.1 (HTTPS, with a certificate made for the test) and builds the
 * payload with the server's settings.
 */
@RunWith(RobolectricTestRunner::class)
class MIDSFraudDetectionManagerTest {
    private lateinit var server: HttpsServer
    /**
     * Filled on the server's thread; each entry is raw path, "?" and raw query, so the query is
     * still URL-encoded until the test decodes it.
     */
    private val requests = mutableListOf<String>()

    /**
     * Keeps every callback result, so a test can assert both the success it expects and that no
     * error came with it.
     */
    private class Answers : ResultCallback {
        val success = mutableListOf<String>()
        val errors = mutableListOf<String>()
        override fun onSuccess(result: String) { success += result }
        override fun onError(error: String) { errors += error }
    }

    @Before
    fun setUp() {
        // The empty temp file is deleted again so keytool creates the key store at that path
        // itself instead of meeting an existing empty file.
        val store = File.createTempFile("signals", ".p12").apply { delete(); deleteOnExit() }
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val made = ProcessBuilder(keytool, "-genkeypair", "-keystore", store.path, "-storetype", "PKCS12",
            "-storepass", "changeit", "-alias", "local", "-keyalg", "RSA", "-dname", "CN=127.0.0.1",
            "-ext", "SAN=ip:127.0.0.1", "-validity", "2").inheritIO().start().waitFor()
        assertEquals(0, made)
        val keys = KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, "changeit".toCharArray()) } }
        val ssl = SSLContext.getInstance("TLS").apply {
            init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, "changeit".toCharArray()) }.keyManagers, null, null)
        }
        // The same PKCS12 file acts as trust store, so clients that take their default trust from
        // these properties accept the server's self-signed certificate.
        System.setProperty("javax.net.ssl.trustStore", store.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.httpsConfigurator = HttpsConfigurator(ssl)
        server.createContext("/") { exchange ->
            requests += exchange.requestURI.rawPath + "?" + exchange.requestURI.rawQuery
            // The value "tag-9" under fd.wt is what the payload test later expects as "wt".
            val answer = "ndwti({\"fd\":{\"wt\":\"tag-9\"},\"co\":{\"useNdx\":false}})".toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
    }

    @After
    fun tearDown() {
        server.stop(0)
        listOf("javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType").forEach(System::clearProperty)
    }

    /**
     * Moves each ASCII letter 13 places within its case and leaves other characters alone, so
     * applying it twice gives back the input, e.g. "sid" to "fvq" to "sid".
     */
    private fun rot13(text: String) = text.map {
        when (it) {
            in 'a'..'z' -> 'a' + (it - 'a' + 13) % 26
            in 'A'..'Z' -> 'A' + (it - 'A' + 13) % 26
            else -> it
        }
    }.joinToString("")

    @Test
    fun buildsPayloadWithServerSettings() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // a device lists its hardware; Robolectric's package manager lists none until one is set
        shadowOf(activity.packageManager).addSystemAvailableFeature(FeatureInfo().apply { name = PackageManager.FEATURE_NFC })
        val session = UUID.randomUUID().toString()
        // The first ServiceAuditData value is the session id that the test later finds as "sid" in
        // both the init query and the payload.
        val manager = MIDSFraudDetectionManager(ServiceAuditData(session, UUID.randomUUID().toString(), "", "1.0.0", true))
        val init = Answers()
        manager.initialize(activity, "ENROLLMENT", "https://127.0.0.1:${server.address.port}", "site-1", init)
        awaitMain("init") { init.success.isNotEmpty() || init.errors.isNotEmpty() }
        assertEquals(listOf("Fraud SDK successfully initialized"), init.success)
        // single() also asserts that initialize made exactly one request.
        val query = requests.single()
        assertEquals("/2.2/w/site-1/init/js/", query.substringBefore('?'))
        // The q parameter is URL-decoded and then passed through rot13, giving JSON that carries
        // the session id and the workflow name given to initialize.
        val sent = JSONObject(rot13(URLDecoder.decode(query.substringAfter("?q="), "UTF-8")))
        assertEquals(session, sent.getString("sid"))
        assertEquals("ENROLLMENT", sent.getString("wp"))

        val payload = Answers()
        manager.retrievePayload(payload)
        // The payload is Base64 of JSON whose nds-pmd field is again rot13 text.
        val node = JSONObject(String(Base64.decode(payload.success.single(), Base64.DEFAULT)))
        assertEquals(session, node.getString("sid"))
        val signals = JSONObject(rot13(node.getString("nds-pmd")))
        assertEquals("tag-9", signals.getString("wt"))
        // This single mhs entry is what the test expects from the NFC feature added above.
        assertEquals(listOf("mhnfc"), signals.getJSONObject("widgetData").getJSONArray("mhs").let { a -> (0 until a.length()).map { a.getString(it) } })
        assertEquals(session, signals.getString("sid"))
    }

    @Test
    fun refusesSessionWithoutId() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val answers = Answers()
        // With a null audit object the error is already in the list when initialize returns, and
        // no request reaches the server.
        MIDSFraudDetectionManager(null).initialize(activity, "ENROLLMENT", "https://127.0.0.1:1", "site-1", answers)
        assertEquals(listOf("INVALID_SESSION_ID"), answers.errors)
        assertEquals(emptyList<String>(), requests)
    }
}
