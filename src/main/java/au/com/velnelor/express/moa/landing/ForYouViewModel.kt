/*
 * Loads the personalised For You carousel and builds shop SSO launch results, posting both through
 * the same data channel. forYouData sends a menu nav request built by createRequest. A reply that
 * still has items after broken ones are removed goes to handleResponse, while an empty reply or a
 * failure falls back to the response stored in preferences. handleResponse prunes pages, fills
 * missing image descriptions, syncs the tracking state and stores the pruned response, so the next
 * fallback reads that cleaned copy. launchShopSso chooses between a plain URL, a wrapped URL for
 * logged-out or auto accounts, and a token URL fetched asynchronously for categories that match a
 * CMS list.
 */
package au.com.velnelor.express.moa.landing

import android.content.Context
import android.util.Pair
import api.ApiServiceLocator
import au.com.velnelor.express.common.auth.TokenManager
import au.com.velnelor.express.common.auth.account.AutoAccountAuth
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.TextFormatter
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.analytics.TrackingHandler
import au.com.velnelor.express.moa.analytics.TrackingManager
import au.com.velnelor.express.moa.apptimize.ApptimizeUserAttr
import au.com.velnelor.express.moa.common.CancellableViewModel
import au.com.velnelor.express.moa.model.LaunchShopSSOResult
import au.com.velnelor.express.moa.sandbox.SandBox
import au.com.velnelor.express.moa.support.SupportToken
import au.com.velnelor.express.moa.util.AppHelper
import au.com.velnelor.express.general.util.CmsKey
import au.com.velnelor.express.moa.util.Pref
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceType
import au.com.velnelor.portal.express.mobileapi.model.personalised.marketing.MenuNavAppRequest
import au.com.velnelor.portal.express.mobileapi.model.personalised.marketing.MenuNavAppResponse
import au.com.velnelor.portal.express.mobileapi.model.personalised.marketing.OSType
import au.com.velnelor.portal.express.mobileapi.model.personalised.marketing.OfferCategory
import com.apptimize.Apptimize
import com.google.gson.Gson
import app.menu3.ImageLoaderHelper
import app.featureflags.FeatureFlags
import app.logging.CollectionUtils
import app.logging.JsonUtils
import app.request.ApiResponse
import retrofit2.Call
import app.session.AppSession
import app.session2.ProfileCache
import app.shop.ShopCategory
import java.io.Serializable
import java.util.Locale

/**
 * Observers receive both MenuNavAppResponse and LaunchShopSSOResult values through the same
 * postData channel, and both are Serializable.
 */
class ForYouViewModel : CancellableViewModel<Serializable>() {

    /**
     * Requests the ForYou carousel data, falling back to the cached response when it is empty or fails.
     *
     * @param serviceId the service id currently selected
     * @param refresh passed on to the menu nav request
     */
    fun forYouData(serviceId: String, refresh: Boolean) {
        // swallow any errors in order to use the cached response
        fetchWithHandlers(
            requestMenuNav(serviceId, refresh),
            { data: MenuNavAppResponse ->
                onForYouData(data)
            },
            { error: Throwable ->
                onForYouError(error)
            },
            { done: Boolean ->
                onNavSaved(done)
            },
            true
        )
    }

    /**
     * Builds the personalised menu nav call for the given service.
     */
    fun requestMenuNav(
        serviceId: String, vararg refresh: Boolean
    ): Call<MenuNavAppResponse> {

        // The spread passes refresh on exactly as given, so a call with no flag sends an empty
        // vararg.
        return ApiServiceLocator
            .provideForYouService()
            .personalisedMenuNav(serviceId, createRequest(), *refresh)
    }

    private fun onForYouData(data: MenuNavAppResponse) {
        // The list is filtered in place, so handleResponse and the stored copy later see the data
        // without the removed items.
        val items = data.items

        // remove broken menu items
        items.removeAll { item -> item.pages == null || item.pages.isEmpty() }

        // only update if remote response is not empty
        if (!CollectionUtils.isEmptyCollection(items)) {
            // update UI with remote response
            handleResponse(data)
        } else {
            // fall back to cache
            loadStoredResponse()
        }

        // store personalised status attribute
        val status = data.personalisedStatus
        // The status is reported even when the cache is used, because it comes from the remote
        // reply. A name such as ABC_DEF is lowercased and then capitalised, giving Abc_def.
        if (status != null) {
            Apptimize.setUserAttribute(
                ApptimizeUserAttr.APPTIMIZE_PERSONALISED_STATUS.attrName,
                status.name.lowercase(Locale.getDefault()).capitalize(Locale.getDefault())
            )
        }
    }

    /**
     * Restores the last response that handleResponse saved. A null parse result posts an error
     * with no message, so the screen gets neither fresh nor cached data.
     */
    private fun loadStoredResponse() {
        val value = au.com.velnelor.express.general.util.Pref.getString(Pref.Key.LANDING_STORED_NAV_RESPONSE)
        val localResponse = JsonUtils.fromJsonOrNull(value, MenuNavAppResponse::class.java)
        if (localResponse != null) {
            handleResponse(localResponse)
        } else {
            postError(Exception())
        }
    }

    private fun onForYouError(error: Throwable) {
        // send tracking and fall back to cached data
        // load cached response
        loadStoredResponse()
        // The cache is loaded before logging, and the error itself is never posted. Only a missing
        // or unreadable cache leads to postError.
        showRestError(error)
    }

    private fun handleResponse(menuBoxesResponse: MenuNavAppResponse) {
        val sectionItems = menuBoxesResponse.items
        val trackingState = TrackingManager.getTrackingState()
        // Page counts are seeded only once, from the first response handled while the tracking
        // state has none.
        if (trackingState.pageCounts == null) {
            trackingState.populatePages(sectionItems)
        }
        for (item in sectionItems) {
            val pages = item.pages
            // An explicit iterator lets invalid pages be dropped with i.remove() while the list is
            // being walked.
            val i = pages.iterator()
            var index = 0
            while (i.hasNext()) {
                val page = i.next()
                // A page is kept only if it has at least one of the three targets and its expiry
                // date has not passed. A page with no targets is reported as a tracking error and
                // is not checked for expiry.
                val valid = if (page.targetContentUrl.isNullOrEmpty()
                    && page.targetScreen.isNullOrEmpty()
                    && page.targetUrl.isNullOrEmpty()
                ) {
                    TrackingManager.trackError(
                        page, TrackingHandler.ErrorType.MISSING_TARGET
                    )
                    false
                } else {
                    !ImageLoaderHelper.isExpired(page.expiryDate)
                }
                if (!valid) {
                    i.remove()
                    continue
                }
                // index counts only kept pages, starting at 1. If a section's first page is
                // expired and its second page has no description or image text, the second page
                // gets "<type> 1".
                index++
                if (page.imageDescription.isNullOrEmpty()) {
                    var description = page.imageText
                    if (description.isNullOrEmpty()) {
                        description = String.format("%s %s", item.type, index)
                    }
                    page.imageDescription = description
                }
            }
        }
        // remove any garbage data
        trackingState.retainPages(sectionItems)
        // This runs after pruning, so the saved tracking state reflects only the pages that were
        // kept.
        TrackingManager.saveTrackingState()
        // a section left without pages is reported as an error
        if (CollectionUtils.anyMatch(sectionItems) { sectionItem -> sectionItem.pages.size == 0 }) {
            // One empty section turns the whole response into an error, even when other sections
            // still have pages.
            postError(Exception())
        } else {
            postData(menuBoxesResponse)
            // This event is logged only on the success branch.
            BaseAnalytics.logEventWithValues(2131953447, 2131953219, 2131953810)
        }
        // The response is stored in both branches after pruning. A response that just posted an
        // error is still saved, and loadStoredResponse will read it next.
        au.com.velnelor.express.general.util.Pref.setString(
            Pref.Key.LANDING_STORED_NAV_RESPONSE,
            Gson().toJson(menuBoxesResponse)
        )
    }

    private fun onNavSaved(done: Boolean) {
        // nothing to do
    }

    /**
     * Logs an analytics event for REST errors, otherwise nothing.
     *
     */
    private fun showRestError(error: Throwable) {
        // Only a RestException carries a status code, so other errors are not logged. The message
        // goes through stripMobileNumber before it is put into the label.
        if (error is RestException) {
            BaseAnalytics.logEventWithLabel(
                R.string.analytics_category_landing,
                R.string.analytics_event_landing_error,
                AppUtils.getStringRes(
                    R.string.analytics_label_format_status_message,
                    error.statusCode, TextFormatter.stripMobileNumber(error.message)
                )
            )
        }
    }

    /**
     * Launch SSO.
     *
     * @param context  The context
     * @param item     The shop category to open
     * @param shopUrl  for shop sso url string resources id
     */
    fun launchShopSso(context: Context?, item: ShopCategory, shopUrl: Int = R.string.shop_sso_url) {
        // The target URL is built by formatting the shopUrl resource with the category URL and the
        // analytics id.
        var targetUrl: String? = AppUtils.getStringRes(
            shopUrl,
            item.shopCategoryURL, TokenManager.getAnalyticsId()
        )
        val list = CMS.getValue(CmsKey.SHOP_SSO_LIST_ALTERNATIVE)
        // A null list gives false, and empty entries are skipped. For example, with the list
        // "a,,shop" and a targetUrl containing "shop", the result is true.
        val appendAlternative =
            list?.split(",")?.any { it.isNotEmpty() && targetUrl?.contains(it) == true } ?: false

        val request = when {
            // This case is checked first. Logged-out or auto-account users get the encoded URL
            // wrapped in shop_url_format even when the URL matches the alternative list.
            !MyAccountAuth.isLoggedIn() || AutoAccountAuth.isAutoAccount() -> {
                LaunchShopSSOResult(
                    false,
                    AppUtils.getStringRes(R.string.shop_url_format, AppHelper.urlEncode(targetUrl)),
                    item.shopCategoryTitle, item.shopCategoryURL
                )
            }
            appendAlternative -> {
                // Without a pid, no call is made and nothing is posted, so the caller receives no
                // result.
                val pid = ProfileCache.getPid()
                when {
                    !pid.isNullOrEmpty() -> {
                        var encodedTargetUrl = targetUrl
                        // By default the URL is encoded twice; with the flag on, it is encoded
                        // once.
                        encodedTargetUrl = if (!FeatureFlags.isDisableUrlDoubleEncodingOn()) {
                            AppHelper.urlEncode(encodedTargetUrl)
                        } else {
                            encodedTargetUrl
                        }
                        encodedTargetUrl = AppHelper.urlEncode(encodedTargetUrl)

                        // The result arrives later through the handlers, so this branch returns
                        // instead of reaching postData. On error, the unencoded targetUrl is
                        // posted as an unauthenticated result.
                        fetchWith(
                            ApiServiceLocator.provideSupportService().tokenGenerate(pid),
                            { response -> onSsoToken(context, encodedTargetUrl, item, response) },
                            { response -> onSsoFailure(response) },
                            { error -> onSsoError(targetUrl, item, error) },
                            { done -> onTokenFlag(done) },
                            true
                        )
                    }
                    else -> return
                }
                return
            }
            else -> LaunchShopSSOResult(
                false, targetUrl, item.shopCategoryTitle, item.shopCategoryURL
            )
        }

        // Only the logged-out branch and the plain branch reach this line. The token branch posts
        // later from its handlers.
        postData(request)
    }

    private fun onTokenFlag(done: Boolean) {
        // no-op
    }

    /**
     * When the token request fails, this falls back to an unauthenticated result. It uses the
     * plain target URL, not the one encoded for the token call.
     */
    private fun onSsoError(targetUrl: String?, category: ShopCategory, error: Throwable) {
        postData(
            LaunchShopSSOResult(
                false,
                targetUrl, category.shopCategoryTitle, category.shopCategoryURL
            )
        )
    }

    private fun onSsoFailure(response: ApiResponse<*>) {
        // no-op
    }

    /**
     * targetUrl here is the URL already encoded in launchShopSso.
     */
    private fun onSsoToken(
        context: Context?,
        targetUrl: String?,
        category: ShopCategory,
        response: SupportToken
    ) {
        // Both variants mark the result as authenticated. The JavaScript variant joins the token
        // and target into a data string and builds a post URL against the sandbox SSO web URL. The
        // other variant formats them into shop_sso_token_url_format.
        val url = if (FeatureFlags.isEnableJavascriptSsoSolutionOn()) {
            val pairs: Array<Pair<String, String?>> = arrayOf(
                Pair("token", response.token),
                Pair("target", targetUrl)
            )
            val dataString = AppUtils.joinPairs(*pairs)

            AppHelper.buildJsPostUrl(
                context, dataString,
                SandBox.getProperty(SandBox.Key.SSO_WEB_URL)
            )
        } else {
            AppUtils.getStringRes(R.string.shop_sso_token_url_format, response.token, targetUrl)
        }
        postData(
            LaunchShopSSOResult(
                true,
                url, category.shopCategoryTitle,
                category.shopCategoryURL
            )
        )
    }

    companion object {
        /**
         * A fresh request is built for each call from session, service and CMS values.
         */
        private fun createRequest(): MenuNavAppRequest {
            val request = MenuNavAppRequest()
            request.setAppVersion(AppSession.getConfigProvider().versionName)
            request.setOfferCategory(OfferCategory.ALL)
            request.setOsType(OSType.ANDROID)
            val serviceType = Service.getServiceType()
            // Non-mobile services are sent as UNKNOWN whatever their type. Otherwise the type
            // string must match a ServiceType constant name, or valueOf throws
            // IllegalArgumentException.
            request.setServiceType(
                if (Service.isNonMobile()) ServiceType.UNKNOWN
                else if (serviceType != null) ServiceType.valueOf(serviceType)
                else ServiceType.UNKNOWN
            )
            // number of carousel pages to request
            request.setQuantity(CMS.getInt(CmsKey.LANDING_CAROUSEL_PAGE_COUNT))
            // The page quantity comes from CMS, so the number of carousel pages requested can
            // change without a code change.
            return request
        }
    }
}
