package network

import app.tortetix.ServiceLocator
import au.com.velnelor.express.common.retrofit.Factory
import au.com.velnelor.express.gomo.model.AppOutage

/**
 * Asks the back end whether the app is under maintenance (an outage flagged for Android).
 */
object AlertHelper {

    /** The answer of the last check; false until one has answered. */
    @JvmStatic
    @Volatile
    var inMaintenance = false
        private set

    /** Starts a check so that the answer is known before a screen asks. */
    @JvmStatic
    fun init() {
        checkMaintenance { }
    }

    /** The callback gets true while an outage covers the app; a failed check counts as none. */
    @JvmStatic
    fun checkMaintenance(callback: (Boolean) -> Unit) {
        val service = ServiceLocator.getMaintenanceService()
        if (service == null) {
            callback(false)
            return
        }
        Factory.enqueue(service.callOuatge(), { response: AppOutage? ->
            val outage = response?.outage
            inMaintenance = outage?.outage == true && outage.android != false
            callback(inMaintenance)
        }, { _: Throwable? -> callback(false) })
    }
}
