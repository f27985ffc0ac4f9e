package au.com.velnelor.express.moa.optuspause

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import api.ApiServiceLocator
import app.logging.JsonUtils
import app.request.ResultCallback
import au.com.velnelor.express.common.auth.TokenManager
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.moa.optuspause.model.VelnelorPauseRoutine
import au.com.velnelor.express.moa.optuspause.model.VelnelorPauseRoutineResponse
import au.com.velnelor.express.moa.util.Pref
import au.com.velnelor.express.moa.util.Service
import com.google.gson.GsonBuilder
import java.io.Serializable
import java.util.Date
import java.util.UUID

/**
 * The pause page and card: the access token the page is opened with, the routine status of the
 * service, and the routine kept between screens.
 */
class VelnelorPauseViewModel : BaseViewModel<Serializable>() {

    /** Refreshes the session and posts the access token for the page. */
    fun refreshAccessToken() {
        TokenManager.refreshTokenWithError(ResultCallback<Any?> {
            postData(TokenManager.getToken(TokenManager.Type.ACCOUNT) ?: TokenManager.getServiceToken())
        }, ResultCallback<Throwable> { postError(it) })
    }

    /** Hands the token to the page once it has loaded. */
    fun createWebViewClient(token: String): WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String?) {
            view.evaluateJavascript("window.setAccessToken && window.setAccessToken('$token')", null)
        }
    }

    fun createWebChromeClient(): WebChromeClient = WebChromeClient()

    /** The link of a page message "extlink:<url>". */
    fun extractExternalUrl(message: String): String =
        message.substringAfter("extlink", message).trimStart(':', '=', ' ')

    fun loadRoutineStatus() {
        fetch(ApiServiceLocator.provideVelnelorPauseService().getVelnelorPauseRoutineStatus(
            Service.getServiceId(), "MOA", UUID.randomUUID().toString(), DateUtil.formatFull(Date())
        ), ResultCallback<VelnelorPauseRoutineResponse> { postData(it) })
    }

    fun saveRoutine(routine: VelnelorPauseRoutine?) {
        au.com.velnelor.express.general.util.Pref.setString(Pref.Key.VELNELOR_PAUSE_ROUTINE_STATUS,
            GsonBuilder().create().toJson(routine))
    }

    fun getSavedRoutine(): VelnelorPauseRoutine? = JsonUtils.fromJsonOrNull(
        au.com.velnelor.express.general.util.Pref.getString(Pref.Key.VELNELOR_PAUSE_ROUTINE_STATUS),
        VelnelorPauseRoutine::class.java)

    fun clearSavedRoutine() {
        au.com.velnelor.express.general.util.Pref.remove(Pref.Key.VELNELOR_PAUSE_ROUTINE_STATUS)
    }
}
