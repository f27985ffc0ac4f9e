package com.sylatix.dis.mids.base.verification

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import app.verification.audit.ServiceAuditData
import app.verification.listener.ScanProgressCallback
import app.verification.listener.VerificationCallback
import com.sun.net.httpserver.HttpServer
import com.sylatix.dis.mids.awaitMain
import com.sylatix.dis.mids.base.verification.authentication.MIDSAuthenticationManager
import com.sylatix.dis.mids.base.verification.data.enumeration.MIDSDataCenter
import com.sylatix.dis.mids.base.verification.data.enumeration.MIDSDocumentType
import com.sylatix.dis.mids.base.verification.data.enumeration.MIDSScanSide
import com.sylatix.dis.mids.base.verification.data.model.MIDSVerificationError
import com.sylatix.dis.mids.base.verification.enrollment.MIDSEnrollmentManager
import com.sylatix.dis.mids.base.verification.views.MIDSVerificationConfirmationView
import com.sylatix.dis.mids.base.verification.views.MIDSVerificationScanView
import java.io.ByteArrayInputStream
import java.net.InetSocketAddress
import java.util.UUID
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

/**
 * ID document and face scans through the enrolment and authentication managers, against a
 * scanning service of this test on 127.0.0.1 that accepts a frame only if it is not dark.
 */
@RunWith(RobolectricTestRunner::class)
class MIDSVerificationTest {
    private lateinit var server: HttpServer
    private lateinit var activity: Activity
    private val audit = ServiceAuditData(UUID.randomUUID().toString(), UUID.randomUUID().toString(), "", "1.0.0", true)
    /**
     * Holds initialization, references, capture starts and captured sides with their upload flag,
     * in arrival order; tests match exact strings such as "captured FRONT false".
     */
    private val events = mutableListOf<String>()
    private val errors = mutableListOf<MIDSVerificationError>()
    /**
     * Stays null until onScanSidesLoaded, so a non-null value shows that the side list has
     * arrived.
     */
    private var sides: List<MIDSScanSide>? = null

    private val listener = object : VerificationCallback {
        override fun onInitialized() { events += "initialized" }
        override fun onVerificationError(midsVerificationError: MIDSVerificationError) { errors += midsVerificationError }
        override fun onReferenceReceived(referenceNumber: String) { events += "reference $referenceNumber" }
        override fun onScanSidesLoaded(scanSides: List<MIDSScanSide>) { sides = scanSides }
    }

    private val progress = object : ScanProgressCallback {
        override fun onCaptureStarted() { events += "confirm" }
        override fun onCaptureStopped() = Unit
        override fun onScanSideCaptured(scanSide: MIDSScanSide, allScanSideKYCProcessingPartsUploaded: Boolean) {
            events += "captured $scanSide $allScanSideKYCProcessingPartsUploaded"
        }
        override fun onRetakeRequested() = Unit
        override fun onVerificationComplete() = Unit
        override fun onRecoverableError(error: MIDSVerificationError) { errors += error }
        override fun onUnrecoverableError(error: MIDSVerificationError) { errors += error }
    }

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val body = exchange.requestBody.readBytes()
            // Only the authentication test sends this token; with it the countries answer holds no
            // countries and only a FACE scan side.
            val reauth = exchange.requestHeaders.getFirst("Authorization") == "Bearer reauth-token"
            // Order matters: the reauth case must come before the plain /countries case, and the
            // dark-frame case before the accepting /scans/ case, or those answers would never be
            // given.
            val answer = when {
                path == "/countries" && reauth -> """{"userCountry":"AUS","countries":{},"scanSides":["FACE"]}"""
                path == "/countries" -> """{"userCountry":"AUS","countries":{"AUS":["PASSPORT","DRIVING_LICENSE"]}}"""
                path == "/documents" -> """{"scanSides":["FRONT","FACE"]}"""
                // A refusal still uses status 200, so the service reports it only through
                // errorCode in the JSON.
                path.startsWith("/scans/") && isDark(body) -> """{"errorCode":"F00042","message":"nothing readable in the frame"}"""
                path.startsWith("/scans/") -> """{"accepted":true}"""
                path == "/finish" -> """{"scanReference":"REF-7"}"""
                else -> """{"errorCode":"A00404","message":"$path"}"""
            }.toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        System.setProperty("ixrerex.api.url", "http://127.0.0.1:${server.address.port}")
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The camera feature and the CAMERA permission let initialize pass its checks; the third
        // test takes the permission away again to get the missing-permissions error.
        shadowOf(activity.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    private fun isDark(png: ByteArray): Boolean {
        val image = ImageIO.read(ByteArrayInputStream(png))
        // The lowest 8 bits of the packed ARGB value are the blue channel, and a frame counts as
        // dark below 64 out of 255: white gives 255 and light grey 204, so both are accepted,
        // while black gives 0 and is refused.
        return (image.getRGB(image.width / 2, image.height / 2) and 0xff) < 64
    }

    /**
     * Builds a 40x30 bitmap of one colour for the scan view; the confirmation view is used only by
     * the document side, and face presenters get null instead.
     */
    private fun scanViews(frame: Int): Pair<MIDSVerificationScanView, MIDSVerificationConfirmationView> {
        val attrs = Robolectric.buildAttributeSet().build()
        val scan = MIDSVerificationScanView(activity, attrs)
        scan.getScanView().setImageBitmap(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(frame) })
        return scan to MIDSVerificationConfirmationView(activity, attrs)
    }

    @Test
    fun enrolsPassportWithLivenessCheck() {
        val manager = MIDSEnrollmentManager(listener, audit)
        // initialize returns its result at once and reports onInitialized later, hence the wait on
        // events.
        assertEquals(true, manager.initialize(activity, "enrol-token", MIDSDataCenter.EU).response)
        awaitMain("countries") { "initialized" in events }
        // single() also asserts that the countries answer held exactly one country.
        val country = manager.getCountries().response!!.single()
        assertEquals("AUS", country.isoCode)
        assertEquals(listOf(MIDSDocumentType.PASSPORT, MIDSDocumentType.DRIVING_LICENSE), manager.getDocumentTypes(country).response)
        assertEquals(true, manager.startScan(country, MIDSDocumentType.PASSPORT).response)
        awaitMain("scan sides") { sides != null }
        assertEquals(listOf(MIDSScanSide.FRONT, MIDSScanSide.FACE), sides)

        val (documentView, confirmView) = scanViews(Color.WHITE)
        val document = manager.getScanPresenter(MIDSScanSide.FRONT, documentView, confirmView, progress).response!!
        document.startScan()
        // confirmScan is called only after onCaptureStarted has logged "confirm".
        awaitMain("confirmation") { "confirm" in events }
        document.confirmScan()
        // The upload flag is false while the FACE side is still to come; the FACE capture below
        // reports true.
        assertEquals("captured FRONT false", events.last())

        val (faceView, _) = scanViews(Color.LTGRAY)
        // The face side has no confirmation view and completes without confirmScan.
        manager.getScanPresenter(MIDSScanSide.FACE, faceView, null, progress).response!!.startScan()
        awaitMain("face") { "captured FACE true" in events }
        // endScan returns true at once, and the scan reference from /finish arrives later through
        // onReferenceReceived.
        assertEquals(true, manager.endScan().response)
        awaitMain("reference") { "reference REF-7" in events }
        assertEquals(emptyList<MIDSVerificationError>(), errors)
    }

    @Test
    fun authenticatesFaceAndRefusesDarkFrame() {
        val manager = MIDSAuthenticationManager(listener, audit)
        assertEquals(true, manager.initialize(activity, "reauth-token", MIDSDataCenter.SG).response)
        awaitMain("face session") { "initialized" in events }
        assertEquals(listOf(MIDSScanSide.FACE), sides)

        // A black frame's centre is below the threshold, so the server answers with an error code;
        // the test expects SDK_SCANNING_ERROR and no capture event.
        manager.getScanPresenter(MIDSScanSide.FACE, scanViews(Color.BLACK).first, null, progress).response!!.startScan()
        awaitMain("refusal") { errors.isNotEmpty() }
        assertEquals(listOf(MIDSVerificationError.SDK_SCANNING_ERROR), errors)
        assertFalse(events.any { it.startsWith("captured") })
        // the refused session was ended, so a new presenter cannot be had
        assertEquals(MIDSVerificationError.SDK_NOT_INITIALIZED,
            manager.getScanPresenter(MIDSScanSide.FACE, scanViews(Color.WHITE).first, null, progress).error)
    }

    @Test
    fun refusesRootedDeviceAndMissingPermissions() {
        // A build tag list that contains test-keys makes initialize fail with the rooted-device
        // error.
        ShadowBuild.setTags("release-keys,test-keys")
        assertEquals(MIDSVerificationError.INITIALIZATION_FAILED_ROOTED_DEVICE,
            MIDSEnrollmentManager(listener, audit).initialize(activity, "enrol-token", MIDSDataCenter.EU).error)

        // The tags are reset so that the next failure comes from the denied camera permission
        // alone.
        ShadowBuild.setTags("release-keys")
        shadowOf(activity.application).denyPermissions(Manifest.permission.CAMERA)
        assertFalse(MIDSVerificationBaseManager.hasRequiredPermissions(activity))
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), MIDSVerificationBaseManager.getMissingPermissions(activity))
        assertEquals(MIDSVerificationError.INITIALIZATION_FAILED_MISSING_PERMISSIONS,
            MIDSEnrollmentManager(listener, audit).initialize(activity, "enrol-token", MIDSDataCenter.EU).error)
    }
}
