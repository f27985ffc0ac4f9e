/*
 * Callback for the rationale dialog: proceed re-requests the camera permission with code 5, the
 * same code checkCameraPermission uses, and cancel does nothing.
 */
package au.com.velnelor.express.moa.activation

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class CameraPermissionCallback(target: SimActivationActivity) : PermissionRequest {
    /**
     * Held weakly so a pending dialog does not keep the activity alive; once the activity is
     * collected, proceed does nothing.
     */
    private val activityRef: WeakReference<SimActivationActivity> = WeakReference(target)

    override fun cancel() {
    }

    override fun proceed() {
        activityRef.get()?.let { activity ->
            ActivityCompat.requestPermissions(activity, getCameraPermissions(), 5)
        }
    }

}
