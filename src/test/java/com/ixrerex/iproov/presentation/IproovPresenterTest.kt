/*
 * Tests IproovPresenter under Robolectric against an HttpServer that setUp binds to a free port on
 * 127.0.0.1. The server answers by bearer token: live-token and held-token pass with a claim
 * token, spoof-token fails with a reason, and any other token gets 401. FaceScreen and
 * FacePresenter append each screen call and presenter hook to the shared list shown, so tests
 * assert the exact sequence, while requests and frames record every HTTP call. created sets view,
 * provider and url before onCreate, and check sets the token before startIproov. A held-token
 * request blocks its handler on the release latch until the test or tearDown counts it down.
 */
package com.ixrerex.iproov.presentation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Spanned
import com.ixrerex.core.util.RotationManager
import com.ixrerex.iproov.R
import com.ixrerex.iproov.view.interactors.IproovView
import com.ixrerex.sdk.exception.IxrerexError
import com.ixrerex.sdk.exception.IxrerexErrorCase
import com.ixrerex.sdk.provider.IproovProvider
import com.sun.net.httpserver.HttpServer
import com.sylatix.dis.mids.awaitMain
import java.io.ByteArrayInputStream
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The face-liveness check through IproovPresenter, as the scanning SDK's face screen drives it,
 * against a liveness service of this test on 127.0.0.1 that decides by the session's token.
 */
@RunWith(RobolectricTestRunner::class)
class IproovPresenterTest {
    private lateinit var server: HttpServer
    private lateinit var activity: Activity
    /**
     * Written by server threads inside synchronized(requests) and read by tests, under the same
     * lock where timing matters.
     */
    private val requests = mutableListOf<String>()
    private val frames = mutableListOf<ByteArray>()
    /**
     * Count of one, so a held request waits until countDown runs or 10 seconds pass.
     */
    private val release = CountDownLatch(1)
    /**
     * One entry per call, in order, e.g. "progress 100" or "iproov failure" with a string id.
     */
    private val shown = mutableListOf<String>()
    private lateinit var presenter: FacePresenter

    /** The SDK's face screen: what it is asked to show. */
    private inner class FaceScreen : IproovView {
        override fun getContext(): Context = activity
        override fun getActivity(): Activity = this@IproovPresenterTest.activity
        override fun getRotationManager() = RotationManager(activity)
        override fun showUserConsent(consent: Spanned) { shown += "consent" }
        override fun displayRotated() { shown += "rotate" }
        override fun onConnecting() { shown += "connecting" }
        override fun onConnected() { shown += "connected" }
        override fun onProgress(progress: Int, message: String) { shown += "progress $progress" }
        override fun onSuccess() { shown += "success" }
        override fun onUserCancelled() { shown += "cancelled" }
        override fun onError(error: IxrerexError) { shown += "error ${error.errorCase} ${error.detailedErrorCode}" }
    }

    /** The SDK's face plugin presenter. */
    private inner class FacePresenter : IproovPresenter() {
        override val ocrLoadingFailed = IxrerexErrorCase.OCR_LOADING_FAILED
        override fun consentClicked() = Unit
        override fun start() = Unit
        override fun retry() { shown += "retry" }
        override fun cancel(error: IxrerexError) = Unit
        override fun allPartsFinished() = true
        override fun onIproovError(stringId: Int) { shown += "iproov error $stringId" }
        override fun onIproovFailure(stringId: Int) { shown += "iproov failure $stringId" }
        /**
         * Records the token first, then lets the base presenter carry on with success.
         */
        override fun onIproovSuccess(token: String) {
            shown += "token $token"
            super.onIproovSuccess(token)
        }
    }

    @Before
    fun setUp() {
        // Port 0 asks the system for a free port, which created reads back from server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            synchronized(requests) {
                requests += "${exchange.requestMethod} ${exchange.requestURI.path} $token"
                frames += exchange.requestBody.readBytes()
            }
            // await returns after 10 seconds even without countDown, and the handler then answers
            // 200 as for live-token.
            if (token == "held-token") release.await(10, TimeUnit.SECONDS)
            val (status, answer) = when (token) {
                "live-token", "held-token" -> 200 to """{"passed":true,"token":"claim-7"}"""
                "spoof-token" -> 200 to """{"passed":false,"reason":"too_much_movement"}"""
                else -> 401 to """{"message":"unknown token"}"""
            }
            val bytes = answer.toByteArray()
            // The declared length is the byte count of the encoded answer, so it matches what is
            // written.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Camera permission is granted for every test; one test later denies it.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        presenter = created(FacePresenter())
    }

    @After
    fun tearDown() {
        presenter.onDestroy()
        // Counted down after destroying the presenter, so any handler still waiting on held-token
        // returns before the server stops.
        release.countDown()
        server.stop(0)
    }

    private fun created(face: FacePresenter) = face.apply {
        view = FaceScreen()
        iproovProvider = object : IproovProvider {
            // Two attempts, which the first test reads back as maxAttempts.
            override fun getIproovMaxAttempts() = 2
        }
        url = "http://127.0.0.1:${server.address.port}"
        // onCreate runs after view, provider and url are set; at that point it shows the consent
        // text, as the first assertion expects.
        onCreate()
    }

    private fun check(token: String) {
        presenter.token = token
        presenter.startIproov()
    }

    @Test
    fun passesLivenessCheckWithTheSessionToken() {
        assertEquals(listOf("consent"), shown)
        assertEquals(2, presenter.maxAttempts)
        check("live-token")
        // Runs the main looper until the screen reports success, since the verdict arrives from
        // the HTTP call off the main thread.
        awaitMain("liveness verdict") { "success" in shown }

        assertEquals(listOf("consent", "connecting", "connected", "progress 100", "token live-token", "success"), shown)
        // Exactly one POST to /liveness carrying the session token.
        assertEquals(listOf("POST /liveness live-token"), requests)
        // the frame sent is the captured screen, kept for the app once the check is over
        assertNotNull(ImageIO.read(ByteArrayInputStream(frames.single())))
        assertNotNull(presenter.iproovFrame)
        // After success the presenter's state is still PROGRESS.
        assertEquals(IproovState.PROGRESS, presenter.state)
    }

    @Test
    fun refusedLivenessShowsTheReasonAndKeepsTheFrame() {
        check("spoof-token")
        awaitMain("refusal") { shown.any { it.startsWith("iproov failure") } }

        // The refusal reason maps to the movement failure string, passed as a string id.
        assertEquals("iproov failure ${R.string.iproov_failure_movement}", shown.last())
        assertTrue("success" !in shown && shown.none { it.startsWith("token") })
        assertNotNull(presenter.iproovFrame)
    }

    @Test
    fun cancelledScanIsRetriedAfterTheScreenIsRestored() {
        check("held-token")
        // the service holds the frame it got until the activity is gone
        awaitMain("connection") { "connected" in shown && synchronized(requests) { requests.size == 1 } }
        // Finishing the activity while the service still holds the request, then releasing it,
        // leads to a cancelled scan rather than success.
        activity.finish()
        release.countDown()
        awaitMain("cancel") { "cancelled" in shown }
        assertTrue("success" !in shown)
        // A cancelled scan leaves the presenter in RETRY_HELP.
        assertEquals(IproovState.RETRY_HELP, presenter.state)

        // the screen is rebuilt: the restored presenter retries instead of launching anew
        val saved = Bundle().also { presenter.onSaveInstanceState(it) }
        // The old presenter is destroyed before a fresh one is created and given the saved state.
        presenter.onDestroy()
        presenter = created(FacePresenter())
        // Restored before startIproov, so the state saved as RETRY_HELP makes the new presenter
        // retry with no second request.
        presenter.onRestoreInstanceState(saved)
        presenter.startIproov()
        assertEquals("retry", shown.last())
        assertEquals(1, requests.size)
    }

    @Test
    fun reportsErrorsWithoutTokenPermissionOrService() {
        // An empty token is reported through onError with OCR_LOADING_FAILED and leaves the state
        // at UPFRONT_HELP, with no request sent.
        check("")
        assertEquals("error ${IxrerexErrorCase.OCR_LOADING_FAILED} 2301", shown.last())
        assertEquals(IproovState.UPFRONT_HELP, presenter.state)

        // An unknown token is answered 401, shown as the server error string.
        check("stolen-token")
        awaitMain("refused token") { shown.last().startsWith("iproov error") }
        assertEquals("iproov error ${R.string.iproov_error_server}", shown.last())

        presenter.onDestroy()
        presenter = created(FacePresenter())
        // Denied on the fresh presenter, so a valid token ends in the camera-permission error and
        // sends no request.
        shadowOf(activity.application).denyPermissions(Manifest.permission.CAMERA)
        check("live-token")
        awaitMain("permission") { shown.last().startsWith("iproov error") }
        assertEquals("iproov error ${R.string.iproov_error_camera_permission}", shown.last())

        presenter.onDestroy()
        // With an empty url the error carries string id 0, and no request is made, so
        // stolen-token's POST stays the only one recorded.
        presenter = created(FacePresenter()).apply { url = "" }
        check("live-token")
        assertEquals("iproov error 0", shown.last())
        assertEquals(listOf("POST /liveness stolen-token"), requests)
    }

    @Test
    @Config(qualifiers = "land")
    fun phoneInLandscapeIsAskedToRotate() {
        // In landscape the screen is asked to rotate and the state stays UPFRONT_HELP.
        check("live-token")
        assertEquals("rotate", shown.last())
        assertEquals(IproovState.UPFRONT_HELP, presenter.state)
    }
}
