/*
 * Routes camera access for QR scanning in SimActivationActivity: it starts the scan at once if
 * permission is granted, shows a rationale dialog when the system asks for one, and otherwise
 * requests the permission directly.
 */
package au.com.velnelor.express.moa.activation

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * getCameraPermissions hands this same array to CameraPermissionCallback, so both request paths
 * ask for the same permissions.
 */
private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

fun getCameraPermissions(): Array<String> {
    return cameraPermissions
}

fun SimActivationActivity.checkCameraPermission() {
    if (PermissionUtils.hasSelfPermissions(this, *cameraPermissions)) {
        dispatchQRScannerCodeIntent()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *cameraPermissions)) {
        showMessageDialog(CameraPermissionCallback(this))
    } else {
        // 5 is the request code used for the camera permission
        ActivityCompat.requestPermissions(this, cameraPermissions, 5)
    }
}
