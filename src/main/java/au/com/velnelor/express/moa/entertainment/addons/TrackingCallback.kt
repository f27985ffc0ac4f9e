package au.com.velnelor.express.moa.entertainment.addons

import au.com.velnelor.express.moa.entertainment.EntertainmentModel

/**
 * Tracking callback with an updated model.
 */
interface TrackingCallback {

    /**
     * Receives the model built by AddOnStatusTracker. It is not called when no cached status
     * exists.
     */
    fun onTracked(model: EntertainmentModel)

}
