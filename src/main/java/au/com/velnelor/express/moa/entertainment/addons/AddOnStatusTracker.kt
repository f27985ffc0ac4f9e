/*
 * Builds an EntertainmentModel for the current service from the cached entertainment status and,
 * for prepaid services, the prepaid balance, then hands it to a TrackingCallback. trackAddOnStatus
 * looks the status up in CacheManager. notifyStatus, trackStatus and fetchPrepaidBalance then move
 * the work onto the AppSession executor. For prepaid, both success and error of the balance
 * request lead through trackWithBalance back onto the executor to updateAndTrack. A null cached
 * status, or an exception during lookup, ends the chain without a callback.
 */
package au.com.velnelor.express.moa.entertainment.addons

import app.logging.Logger
import app.session.AppSession
import api.ApiServiceLocator
import au.com.velnelor.express.common.cache.CacheManager
import au.com.velnelor.express.common.retrofit.Factory
import au.com.velnelor.express.moa.entertainment.EntertainmentModel
import au.com.velnelor.express.moa.usage.UsageCaller
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.entertainment.EntertainmentStatus
import au.com.velnelor.portal.express.mobileapi.model.usage.UnleashedPrepaidBalance
import kotlin.jvm.JvmStatic
import retrofit2.Call

/**
 * Update the add-on status on a callback.
 */
class AddOnStatusTracker {

    companion object {

        /**
         * Update and track the add-on status on a callback.
         *
         * @param trackingModel listener
         */
        @JvmStatic
        fun trackAddOnStatus(trackingModel: TrackingCallback) {
            try {
                // Each of the three service kinds has its own status endpoint: prepaid, postpaid,
                // and everything else is treated as fixed.
                val call:  Call<EntertainmentStatus>
                if (Service.isPrepaid()) {
                    call = ApiServiceLocator.provideEntertainmentService().prepaidEntertainmentStatus(Service.getServiceId())
                } else if (Service.isPostpaid()) {
                    call = ApiServiceLocator.provideEntertainmentService().entertainmentStatus(Service.getServiceId())
                } else {
                    call = ApiServiceLocator.provideEntertainmentService().getFixedEntertainmentStatus(Service.getServiceId())
                }
                // The call is not executed here; its request URL serves only as the cache key, so
                // the callback gets whatever status is already cached under that URL.
                val key = call.request().url.toString()
                CacheManager.getInstance().getByKeyAsync(key, EntertainmentStatus::class.java){ status ->
                    notifyStatus(trackingModel, status)
                }
            } catch (e: Exception) {
                // Any exception is logged and swallowed, so the callback is not invoked.
                Logger.logException(e)
            }

        }

        private fun notifyStatus(trackingModel: TrackingCallback, status: EntertainmentStatus?) {
            if (status != null) {
                val model = EntertainmentModel()
                trackStatus(model, trackingModel, status)
            }
        }

        private fun trackStatus(model: EntertainmentModel, trackingModel: TrackingCallback, status: EntertainmentStatus?) {
            AppSession.getExecutor().execute { fetchPrepaidBalance(trackingModel, model, status) }
        }

        /**
         * Non-prepaid services get the status set and the callback invoked right away on the
         * executor thread; prepaid services wait for the balance request first.
         */
        private fun fetchPrepaidBalance(trackingModel: TrackingCallback, model: EntertainmentModel, status: EntertainmentStatus?) {
            if (Service.isPrepaid()) {
                val call = ApiServiceLocator.provideUsageService().prepaidOffline(Service.getServiceId(), UsageCaller.APP)
                Factory.enqueue(call, { balance -> onBalanceLoaded(model, trackingModel, status, balance) },
                    { e -> onBalanceError(model, trackingModel, status, e) })
            } else {
                model.entertainmentStatus = status
                trackingModel.onTracked(model)
            }
        }

        private fun onBalanceLoaded(model: EntertainmentModel, trackingModel: TrackingCallback, status: EntertainmentStatus?, balance: UnleashedPrepaidBalance?) {
            trackWithBalance(model, trackingModel, status, balance)
        }

        /**
         * A failed balance request is treated as no balance: the error is dropped and tracking
         * goes on with a null balance, so the callback still fires.
         */
        private fun onBalanceError(model: EntertainmentModel, trackingModel: TrackingCallback, status: EntertainmentStatus?, e: Throwable) {
            trackWithBalance(model, trackingModel, status, null)
        }

        /**
         * Both balance outcomes are handed back to the executor rather than run on the thread that
         * delivered the result.
         */
        private fun trackWithBalance(model: EntertainmentModel, trackingModel: TrackingCallback, status: EntertainmentStatus?, balance: UnleashedPrepaidBalance?) {
            AppSession.getExecutor().execute { updateAndTrack(trackingModel, model, balance, status) }
        }

        /**
         * For prepaid, the callback gets whatever AddOnHelper.applyPrepaidBalance returns, not
         * necessarily this model.
         */
        private fun updateAndTrack(trackingModel: TrackingCallback, model: EntertainmentModel, balance: UnleashedPrepaidBalance?, status: EntertainmentStatus?) {
            model.entertainmentStatus = status
            val tracked = AddOnHelper.applyPrepaidBalance(model, balance)
            trackingModel.onTracked(tracked)
        }

    }

}
