/*
 * Checks the server for a newer app version and prompts the user to update. checkVersion enqueues
 * the request and posts its result into responseLiveData. showUpdateDialog takes such a response
 * and offers the update, adding a skip button that clears the LiveData when the update is
 * optional. Choosing update opens the update link through showUpdateMessage.
 */
package au.com.velnelor.express.moa.util

import alert.AlertHelper
import android.content.Context
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import api.ApiServiceLocator
import au.com.velnelor.express.common.retrofit.Factory
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.portal.express.mobileapi.model.device.VersionCheckResponse

object VersionCheckUtil {
    private val TAG by lazy<String> { VersionCheckUtil::class.java.simpleName }
    var responseLiveData = MutableLiveData<VersionCheckResponse>()

    @JvmStatic
    fun showUpdateDialog(context: Context, response: VersionCheckResponse?) {
        // A null response, or one with no update available, shows nothing.
        response?.let { verResponse ->
            if (verResponse.isUpdateAvailable) {
                val isSkip = !verResponse.isForceUpdate
                val builder = AlertHelper.AlertBuilder(context)
                    .setTitle(verResponse.getVersionUpdateTitle())
                    .setMessage(verResponse.getVersionUpdateDetails())
                    .setPositiveButton(R.string.button_update_app) { _, _ ->
                        showUpdateMessage(context)
                    }
                    .setCancelable(isSkip)
                if (isSkip) {
                    // Only optional updates get a skip button, and skipping sets the LiveData back
                    // to null on the click thread.
                    builder.setNegativeButton(R.string.button_skip_update) { _, _ ->
                        responseLiveData.value = null
                    }
                }
                builder.setCancelable(false)
                try {
                    // show throws BadTokenException when the context's window is gone, such as for
                    // a finished activity.
                    builder.show()
                } catch (e: WindowManager.BadTokenException) {
                    // The dialog can no longer be attached; it is silently skipped.
                    TAG
                }
            }
        }
    }

    @JvmStatic
    fun checkVersion() {
        Factory.enqueue(
            ApiServiceLocator.provideVersionCheckService().versionCheck(107),
            this::onVersionResponse, this::onVersionError
        )
    }

    private fun onVersionResponse(response: VersionCheckResponse?) {
        responseLiveData.postValue(response)
    }

    /**
     * A failed check posts nothing, so responseLiveData keeps its last value.
     */
    private fun onVersionError(e: Throwable) {
    }

    fun showUpdateMessage(context: Context) {
        try {
            AppHelper.openUrlMaybeExternal(
                context,
                AppUtils.getStringRes(R.string.app_update_url),
                true
            )
        } catch (e: Exception) {
            // Any failure opening the update link falls back to the url_prefix address; the
            // analytics event below is logged either way.
            AppHelper.openUrl(
                context, AppUtils.getStringRes(R.string.url_prefix)
            )
        }
        BaseAnalytics.logEventWithValues(
            R.string.ga_event_category_shareable_url,
            R.string.ga_event_action_update_check,
            R.string.ga_event_label_click
        )
    }
}
