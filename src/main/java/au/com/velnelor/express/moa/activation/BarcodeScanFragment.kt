/*
 * Scans a barcode with the back camera by combining Camera2 capture with an ML Kit scanner. When
 * the preview surface changes, openCamera opens the first back-facing camera. Its onOpened
 * callback builds an ImageReader at the surface size and a capture session over both surfaces, and
 * onConfigured starts a repeating preview request that feeds both. Each frame is converted from
 * YUV_420_888 to NV21, rotated, and passed to the scanner. The first barcode whose raw value is 13
 * or 19 characters long is kept in barcodeValue, after which the camera closes and
 * notifyWindowAttached fires. The scanner lasts from onCreate to onDestroy, and the camera is
 * released on pause and on device close, disconnect or error.
 */
package au.com.velnelor.express.moa.activation

import android.app.Activity
import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.Image
import android.media.ImageReader
import android.os.Bundle
import android.os.Handler
import android.util.SparseIntArray
import android.view.Surface
import android.view.SurfaceHolder
import android.view.View
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseDataFragment
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.SnackbarHelper
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.android.material.snackbar.BaseTransientBottomBar
import app.databinding.VideoBinding
import app.logging.DeviceUtils
import app.logging.Logger
import com.google.mlkit.vision.common.InputImage

class BarcodeScanFragment : BaseDataFragment<Void, BaseVoidPresenter, VideoBinding>() {
    companion object {
        fun newInstance() = BarcodeScanFragment()
    }

    /**
     * Set in createImageReader once the camera opens, and cleared by closeCamera.
     */
    private var cameraDevice: CameraDevice? = null
    private var cameraManager: CameraManager? = null
    /**
     * Kept so getImageRotation can read the sensor orientation; if it is null, every frame fails
     * with CameraAccessException.
     */
    private var cameraId: String? = null
    /**
     * Set only after the session is configured; closeCamera aborts, stops and closes it.
     */
    private var captureSession: CameraCaptureSession? = null

    /**
     * Holds at most one image, so each acquired frame must be closed before the next can be
     * acquired.
     */
    private var imageReader: ImageReader? = null
    private var scanner: BarcodeScanner? = null
    /**
     * Maps Surface.ROTATION_* constants to degrees. It is filled in onCreate and read per frame by
     * getImageRotation.
     */
    private val sensorRotations = SparseIntArray()
    /**
     * Set once an accepted barcode is found, before notifyWindowAttached, so whoever reacts to
     * that signal can read it.
     */
    var barcodeValue: String? = null
        private set

    override fun getTitleResId(): Int = R.string.scanBarcodeTitle

    override fun getLayoutResId(): Int = R.layout.fragment_barcode_reader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sensorRotations.apply {
            append(Surface.ROTATION_0, 0)
            append(Surface.ROTATION_90, 90)
            append(Surface.ROTATION_180, 180)
            append(Surface.ROTATION_270, 270)
        }
        // Built once per fragment instance and reused for every frame until onDestroy closes it.
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                1
            ).build()
        scanner = BarcodeScanning.getClient(options)
    }

    override fun onDestroy() {
        scanner?.close()
        scanner = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Frees the camera each time the fragment pauses; it is opened again only when
        // surfaceChanged fires.
        closeCamera()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.videoSurface.holder?.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(
                holder: SurfaceHolder
            ) {
                Logger.logInfo("surfaceCreated()")
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
                // The surface size also becomes the ImageReader size, and so the frame size the
                // scanner sees.
                openCamera(width, height)
            }

            override fun surfaceDestroyed(
                holder: SurfaceHolder
            ) {
                Logger.logInfo("surfaceDestroyed()")
            }
        })

        binding.captionText.setOnClickListener {
            BaseAnalytics.logEventWithValues(
                R.string.simlessFlow,
                R.string.button,
                R.string.cancel
            )
            // Cancelling logs analytics and leaves the scan screen.
            notifyFragmentDetached()
        }

    }
    private fun openCamera(width: Int, height: Int) {
        try {
            // Bound to the looper of the calling thread; camera state, session and image callbacks
            // all run on it.
            val cameraBkgHandler = Handler()
            cameraManager =
                AppUtils.getContext().getSystemService(Context.CAMERA_SERVICE) as CameraManager
            var cameraId: String? = null
            cameraManager?.cameraIdList?.let { ids ->
                // Use the first back-facing camera
                for (id in ids) {
                    val cChars = cameraManager?.getCameraCharacteristics(id)
                    val camOrientation = cChars?.get(CameraCharacteristics.LENS_FACING)
                    if (camOrientation == CameraCharacteristics.LENS_FACING_BACK) {
                        cameraId = id
                        break
                    }
                }
            }
            // With no back-facing camera this returns quietly, showing no message.
            if (cameraId == null) {
                return
            }
            this.cameraId = cameraId
            // Used only to log the hardware support level.
            val cameraCharacteristics = (DeviceUtils.getSystemService(Context.CAMERA_SERVICE) as CameraManager)
                .getCameraCharacteristics(cameraId!!)
            Logger.logInfo("Device level = " + cameraCharacteristics[CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL])

            // Any exception while opening, such as CameraAccessException or SecurityException,
            // reaches the outer catch and shows the camera error snackbar.
            cameraManager?.openCamera(
                cameraId!!,
                object : CameraDevice.StateCallback() {
                    override fun onClosed(camera: CameraDevice) {
                        Logger.logInfo("onClosed")
                        closeCamera()
                    }

                    override fun onDisconnected(camera: CameraDevice) {
                        Logger.logInfo("onDisconnected")
                        closeCamera()
                    }

                    override fun onError(camera: CameraDevice, error: Int) {
                        showError(null, "onError: " + error)
                        closeCamera()
                    }

                    override fun onOpened(camera: CameraDevice) {
                        try {
                            // The reader must exist before the session is created, because its
                            // surface is one of the session outputs.
                            createImageReader(camera, width, height, cameraBkgHandler)
                            val surface = binding.videoSurface.holder.surface
                            val surfaces = arrayOf<Surface?>(surface, imageReader?.surface)
                            camera.createCaptureSession(
                                surfaces.toList(),
                                createSessionStateCallback(camera),
                                cameraBkgHandler
                            )
                        } catch (e: Exception) {
                            showError(e, null)
                        }
                    }
                },
                cameraBkgHandler
            )
        } catch (e: Exception) {
            showError(e, null)
        }
    }

    private fun createSessionStateCallback(camera: CameraDevice): CameraCaptureSession.StateCallback {
        return object : CameraCaptureSession.StateCallback() {
            override fun onClosed(session: CameraCaptureSession) {
                Logger.logInfo("onClosed")
            }

            override fun onConfigureFailed(session: CameraCaptureSession) {
                showError(null, "onConfigureFailed")
            }

            override fun onConfigured(session: CameraCaptureSession) {
                captureSession = session
                // Targets both the preview surface and the reader, so each frame is displayed and
                // also scanned.
                val captureRequest = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
                val surface = binding.videoSurface.holder.surface
                captureRequest.addTarget(surface)
                imageReader?.let { captureRequest.addTarget(it.surface) }
                // Continuous autofocus keeps a moving barcode sharp enough to decode.
                captureRequest.set(
                    CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                )
                // Repeats with no capture listener; frames reach the reader through its own
                // listener.
                session.setRepeatingRequest(captureRequest.build(), null, null)
            }
        }
    }

    private fun createImageReader(
        camera: CameraDevice,
        width: Int,
        height: Int,
        cameraBkgHandler: Handler
    ) {
        cameraDevice = camera
        // Uses YUV_420_888, the layout that yuv420ToNv21 reads, with room for only one image.
        imageReader = ImageReader.newInstance(
            width,
            height,
            ImageFormat.YUV_420_888,
            1
        )
        imageReader?.setOnImageAvailableListener({ onImageAvailable(it) }, cameraBkgHandler)
    }


    private fun onImageAvailable(reader: ImageReader) {
        var image: Image? = null
        try {
            image = reader.acquireNextImage()
            // acquireNextImage may return null when no new frame is ready, and the frame is then
            // skipped.
            if (image == null) {
                return
            }

            // The plane bytes are copied into an NV21 buffer, honouring row and pixel strides. The
            // scanner works on this copy, so the image can be closed before the scan completes.
            val nv21 = yuv420ToNv21(image)

            val firebaseImage = InputImage.fromByteArray(
                nv21,
                image.width,
                image.height,
                getImageRotation(),
                ImageFormat.NV21
            )

            scanner?.process(firebaseImage)
                ?.addOnSuccessListener { onBarcodesDetected(it) }
                ?.addOnFailureListener { onBarcodeScanFailed(it) }

            image.close()
        } catch (e: Exception) {
            // Any failure closes the frame, backs out of the screen and shows the camera error.
            image?.close()
            activity?.onBackPressed()
            showError(e, null)
        }
    }

    private fun onBarcodesDetected(barcodes: MutableList<Barcode>) {
        if (barcodes.isNotEmpty()) {
            barcodes.forEach { barcode ->
                if ((barcode.rawValue?.length == 13) || (barcode.rawValue?.length == 19)) {
                    BaseAnalytics.logEventWithValues(
                        R.string.simlessFlow,
                        R.string.step3,
                        R.string.barCodeFound
                    )
                    barcodeValue = barcode.rawValue
                    Logger.logInfo("Barcode value = $barcodeValue")
                    // Close camera now that a barcode has been found
                    closeCamera()
                    notifyWindowAttached()
                    return
                }

            }
        }
    }

    /**
     * A failed scan is only logged, and scanning goes on with later frames.
     */
    private fun onBarcodeScanFailed(it: Exception) {
        BaseAnalytics.logEventWithValues(R.string.simlessFlow, R.string.step3, R.string.scanfailed)
    }

    private fun yuv420ToNv21(image: Image): ByteArray {
        val width = image.width
        val height = image.height
        // Holds a full-size luma plane plus half as much interleaved chroma: 640x480 needs 307200
        // + 153600 = 460800 bytes.
        val nv21 = ByteArray(width * height * 3 / 2)
        var pos = 0
        val yPlane = image.planes[0]
        for (row in 0 until height) {
            for (col in 0 until width) {
                // Indexes by row and pixel stride, so any padding in the plane buffer is skipped.
                nv21[pos++] = yPlane.buffer.get(row * yPlane.rowStride + col * yPlane.pixelStride)
            }
        }
        val uPlane = image.planes[1]
        val vPlane = image.planes[2]
        // Chroma is subsampled 2x2 and written V before U, as NV21 requires; 640x480 gives 240
        // rows of 320 V/U pairs.
        for (row in 0 until height / 2) {
            for (col in 0 until width / 2) {
                nv21[pos++] = vPlane.buffer.get(row * vPlane.rowStride + col * vPlane.pixelStride)
                nv21[pos++] = uPlane.buffer.get(row * uPlane.rowStride + col * uPlane.pixelStride)
            }
        }
        return nv21
    }

    @Throws(CameraAccessException::class)
    private fun getImageRotation(): Int {
        // A missing camera id or orientation throws, and onImageAvailable catches that and treats
        // the frame as failed.
        val cameraId = cameraId ?: throw CameraAccessException(CameraAccessException.CAMERA_ERROR)
        val characteristics = cameraManager?.getCameraCharacteristics(cameraId)
        val sensorOrientation =
            characteristics?.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: throw
            CameraAccessException(
                CameraAccessException.CAMERA_ERROR
            )
        val display = (activity as Activity).windowManager.defaultDisplay
        val displayRotation = sensorRotations[display.rotation]

        // Adding 360 keeps the result non-negative: sensor 90 with ROTATION_0 gives 90, sensor 90
        // with ROTATION_90 gives 0, sensor 0 with ROTATION_270 gives 90.
        return (sensorOrientation - displayRotation + 360) % 360
    }


    private fun closeCamera() {
        // The reader is closed first so no more frames arrive, and the session stops before the
        // device closes.
        imageReader?.close()
        imageReader = null
        captureSession?.abortCaptures()
        captureSession?.stopRepeating()
        captureSession?.close()
        captureSession = null
        binding?.videoSurface?.holder?.surface?.release()
        cameraDevice?.close()
        cameraDevice = null
        // cameraId is kept, but cameraManager is cleared until openCamera runs again.
        cameraManager = null
    }

    /**
     * Either argument may be null and is only logged; the user always sees the same camera error
     * snackbar.
     */
    private fun showError(exception: Exception?, errorMessage: String?) {
        exception?.let {
            Logger.logException(it)
        }
        errorMessage?.let { Logger.logWarning(it) }
        SnackbarHelper.Builder(binding.root, 0, R.string.cameraErrorBody)
            .setDuration(BaseTransientBottomBar.LENGTH_LONG)
            .setImage(R.drawable.bg_error).show()
    }
}
