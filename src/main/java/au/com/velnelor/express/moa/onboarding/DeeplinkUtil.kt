/*
 * Pulls values out of deep link URIs, whether they come from intent data, a deferred_deeplink
 * extra or a referral JSON object under "~referring_link". parseQueryParams reads query parameters
 * into a map, and getQueryParams and getParameterFromLink build on it. The matching checks compare
 * the URI's last path segment with a key. The referral JSON can be stored and reloaded through
 * Pref with Gson, and an explore parameter can open a URL configured in CMS.
 */
package au.com.velnelor.express.moa.onboarding

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.logging.CollectionUtils
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.moa.util.Pref
import com.google.gson.Gson
import org.json.JSONObject

/**
 * DeeplinkUtil contains static methods for parsing query parameters when deeplink is triggered
 */
object DeeplinkUtil {

    @JvmStatic
    fun containsPathKey(params: JSONObject?, key: String): Boolean {
        val uri = getReferringUri(params)
        return uri?.lastPathSegment?.contains(key, false) ?: false
    }

    @JvmStatic
    fun getTokenId(uri: Uri?, projectId: String): String? {
        return getParameterFromLink(uri, projectId, "tokenId")
    }

    @JvmStatic
    fun getParameterFromLink(uri: Uri?, projectId: String, parameter: String): String? {
        val pathSegment = uri?.lastPathSegment
        if (uri == null || pathSegment == null || !pathSegment.contains(projectId)) {
            // Incorrect deep link format
            return null
        }
        val map = parseQueryParams(uri)
        return if (CollectionUtils.isEmptyMap(map)) {
            null
        } else {
            map[parameter]
        }
    }

    @JvmStatic
    fun getQueryParams(params: JSONObject?): HashMap<String, String> {
        return parseQueryParams(getReferringUri(params))
    }

    @JvmStatic
    fun getReferringUri(params: JSONObject?): Uri? {
        return if (params == null) {
            null
        } else Uri.parse(params.optString("~referring_link"))
    }

    @JvmStatic
    fun parseQueryParams(uri: Uri?): HashMap<String, String> {
        val map = HashMap<String, String>()
        if (uri != null) {
            // Each value is decoded once when read, so encoded separators stay within the
            // value. For example, "?x=a%26b%3Dc" yields x=a&b=c. For repeated names, the
            // first value wins.
            for (name in uri.queryParameterNames) {
                map[name] = uri.getQueryParameter(name)!!
            }
        }
        return map
    }

    /**
     * Retrieves the deeplink uri from the intent data, or from the deferred deeplink intent extra
     */
    @JvmStatic
    fun getDeferredDeeplinkUri(intent: Intent): Uri? {
        // Intent data takes precedence over the deferred_deeplink extra.
        return if (intent.data != null) {
            intent.data
        } else if (intent.hasExtra("deferred_deeplink")) {
            Uri.parse(intent.extras?.getString("deferred_deeplink"))
        } else {
            null
        }
    }

    @JvmStatic
    @JvmOverloads
    fun matchesDeeplink(intent: Intent, branchUri: Uri?, key: String): Boolean {
        val uri = getDeferredDeeplinkUri(intent)
        var result = uri?.getLastPathSegment() == key
        if (!result && branchUri != null) {
            result = branchUri.getLastPathSegment() == key
        }
        return result
    }

    @JvmStatic
    fun isClickedBranchLink(params: JSONObject?): Boolean {
        // False when params is null or the flag is absent.
        return params?.optBoolean("+clicked_branch_link") ?: false
    }

    @JvmStatic
    fun handleExploreDeeplink(activity: Activity, deeplinkParam: HashMap<String, String>) {
        val exploreParam = deeplinkParam["moa-explore"]
        if (exploreParam != null) {
            BaseAnalytics.trackScreenView(activity,
                    AppUtils.getStringRes(R.string.moa_explore_via_deeplink, exploreParam))
            val url = CMS.getCmsValueByKey("$exploreParam.url")
            if (url.isNotEmpty()) {
                AppUtils.openUrl(activity, url)
            }
        }
    }

    @JvmStatic
    fun getBranchData(): JSONObject? {
        return au.com.velnelor.express.general.util.Pref.getString(Pref.Key.BRANCH_DATA)?.run {
            Gson().fromJson(this, JSONObject::class.java)
        }
    }

    fun saveReferringParams(referringParams: JSONObject?) {
        au.com.velnelor.express.general.util.Pref.setString(Pref.Key.BRANCH_DATA, Gson().toJson(referringParams))
    }
}
