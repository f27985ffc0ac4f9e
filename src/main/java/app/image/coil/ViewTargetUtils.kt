/*
 * Gives image loading code shared values and one per-view helper. Bitmap configs are chosen by API
 * level, with HARDWARE only from O. There is an empty OkHttp header set, and a lazily created
 * request manager kept in a view tag. Visibility checks are suppressed so the code can reach
 * Coil's internal ViewTargetRequestManager.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.image.coil

import android.view.View

internal val allowedConfigs = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
    arrayOf(android.graphics.Bitmap.Config.ARGB_8888, android.graphics.Bitmap.Config.RGBA_F16)
} else {
    arrayOf(android.graphics.Bitmap.Config.ARGB_8888)
}

internal val hardwareConfig = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
    android.graphics.Bitmap.Config.HARDWARE
} else {
    android.graphics.Bitmap.Config.ARGB_8888
}

internal val emptyHeaders = okhttp3.Headers.Builder().build()

internal fun View.requestManager(): coil.request.ViewTargetRequestManager {
    // This uses double-checked creation. The tag is read without a lock and then reread inside
    // synchronized on the view. That way only one manager is created, registered for attach events
    // and stored in the tag.
    var manager = getTag(app.ui.tag.ViewTagIds.requestManager) as? coil.request.ViewTargetRequestManager
    if (manager == null) {
        synchronized(this) {
            manager = getTag(app.ui.tag.ViewTagIds.requestManager) as? coil.request.ViewTargetRequestManager
            if (manager == null) {
                manager = coil.request.ViewTargetRequestManager(this)
                addOnAttachStateChangeListener(manager)
                setTag(app.ui.tag.ViewTagIds.requestManager, manager)
            }
        }
    }
    return manager!!
}
