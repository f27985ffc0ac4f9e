/*
 * Drives the landing screen and posts either a MultiServiceProfile or a HyperionUrl through the
 * base view model. onScreenShown marks launcher checks passed, records analytics and usage, and
 * loads the account profile when the user is logged in and multi-service is enabled.
 * loadHyperionUrl picks the action URL or a default string resource and checks it against the
 * comma-separated CMS SSO list. It then either posts the URL directly or first fetches a support
 * token for the cached PID and posts a URL built from that token. onScreenHidden records usage
 * again and turns on the periodic sync defaults.
 */
package au.com.velnelor.express.moa.main

import android.text.TextUtils
import api.ApiServiceLocator
import au.com.velnelor.express.common.auth.TokenManager
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.common.retrofit.Factory
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.moa.analytics.Analytics
import au.com.velnelor.express.moa.landing.ServiceViewModel
import au.com.velnelor.express.moa.model.HyperionUrl
import au.com.velnelor.express.moa.onboarding.OnboardingUtil
import au.com.velnelor.express.moa.support.SupportToken
import au.com.velnelor.express.moa.usage.UsageCaller
import au.com.velnelor.express.moa.usage.UsageManager
import au.com.velnelor.express.moa.util.AppHelper
import au.com.velnelor.express.general.util.CmsKey as Key
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.util.PeriodicSyncSetup
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.common.MultiServiceProfile
import app.featureflags.FeatureFlags
import hyperion.HyperionHelper
import java.io.Serializable
import retrofit2.Call
import app.session2.AnalyticsTokenManager
import app.session2.ProfileCache

class LandingViewModel : BaseViewModel<Serializable>() {

    /**
     * Wraps every profile-load failure, a null profile included, so observers can treat both as an
     * unauthorized account token.
     */
    class AccountTokenUnauthorizedError(cause: Throwable?) : Error(cause)

    /* -----------------------------------------------------------------------------------------------------------------
     * Subscribe to get Multi-Service account information
     * -----------------------------------------------------------------------------------------------------------------*/
    private fun subscribeAccountProfile() {
        /**
         * A null profile in the success callback and an error in the failure callback both post
         * AccountTokenUnauthorizedError; a non-null profile is posted before any analytics token
         * request.
         */
        MyAccountAuth.getProfile2({ profile: MultiServiceProfile? ->
            if (profile == null) {
                postError(AccountTokenUnauthorizedError(IllegalStateException()))
            } else {
                postData(profile)
                // Account-level analytics tokens are requested only when the account has services.
                if (MultiServiceUtil.hasServices()) {
                    //todo how to ensure this is called once after login?
                    AnalyticsTokenManager.fetchAnalyticsTokens(
                        Factory.getAnalyticService()
                            .analyticTokensAccountLevel)
                }
            }
        }, { throwable: Throwable ->
            postError(AccountTokenUnauthorizedError(throwable))
        })
    }

    /* -----------------------------------------------------------------------------------------------------------------
     * Posts the Hyperion URL built from a SupportToken
     * -----------------------------------------------------------------------------------------------------------------*/
    private fun onSsoTokenReceived(orgUrl: String?, viewModel: LandingViewModel, tokenData: SupportToken) {
        val tokenParamStr = tokenData.token
        // Fills a format string resource with the CMS SSO base URL, the token, the org URL passed
        // through urlEncode twice and the analytics id.
        val url = AppUtils.getStringRes(2131954505,
            CMS.getValue(Key.HYPERION_SSO_URL),
            tokenParamStr,
            AppHelper.urlEncode(AppHelper.urlEncode(orgUrl)),
            TokenManager.getAnalyticsId())
        // Posts through the given view model, which loadHyperionUrl passes as this; the unmodified
        // org URL is kept as the second field.
        viewModel.postData(HyperionUrl(url, orgUrl))
    }

    /* -----------------------------------------------------------------------------
        Track overall app usage
    ------------------------------------------------------------------------------*/
    private fun trackUsage(serviceId: String?) {
        // The request is made even for a null service id, but then the success result is dropped
        // and nothing is published.
        UsageManager.requestUsage(
                serviceId,
                UsageCaller.APP,
                successListener@ { data ->
                    if (serviceId == null) {
                        return@successListener
                    }
                    UsageManager.publishUsage(serviceId, data)
                },
                onStale = { usageCount ->
                    if (FeatureFlags.isOfflineModeActivated()) {
                        ServiceViewModel.offlineTime.value = usageCount
                    }
                }
        )
    }

    /* -----------------------------------------------------------------------------
        Loads and posts the Hyperion URL
    ------------------------------------------------------------------------------*/
    fun loadHyperionUrl() {
        //url is the action URL if one is set, otherwise the default home link
        var url: String? = if (HyperionHelper.getActionUrl().isNullOrBlank()) {
            // A null or blank action URL falls back to the default string resource.
            AppUtils.getStringRes(2131954503)
        } else {
            HyperionHelper.getActionUrl()
        }

        //check if need to start with SSO parameters
        var requiresSSO = false
        val hyperionSsoList = CMS.getValue(Key.HYPERION_SSO_LIST)
        // For example, the list "a.com,,b.com" splits into three entries: the empty middle one is
        // skipped, and a URL containing "b.com" sets requiresSSO and stops the loop at that first
        // match.
        val ssoUrls = hyperionSsoList?.split(",")
        if (ssoUrls?.isNotEmpty() == true) {
            for (ssoUrl in ssoUrls) {
                if (ssoUrl.isNotEmpty()) {
                    if (url?.contains(ssoUrl) == true) {
                        requiresSSO = true
                        break
                    }
                }
            }
        }

        //load default URL immediately when SSO is not required, no SSO URL is configured or there is no PID
        val hasSsoUrl = requiresSSO && !CMS.getValue(Key.HYPERION_SSO_URL).isNullOrBlank()
        val pid = ProfileCache.getPid()
        // Posts the plain URL as both fields when it matched no SSO entry, the SSO base URL is
        // blank, or no PID is cached; since TextUtils.isEmpty is true for null, pid is non-null
        // past this point, which is why pid!! below cannot throw.
        if (!hasSsoUrl || TextUtils.isEmpty(pid)) {
            postData(HyperionUrl(url, url))
            return
        }

        //If all SSO conditions are valid, get the token, post back the object containing token URL
        val obs: Call<SupportToken> =
            ApiServiceLocator.provideSupportService().tokenGenerate(pid!!)
        // Only a success handler is passed, and it builds and posts the token-based URL.
        fetch(obs, { tokenData -> onSsoTokenReceived(url, this, tokenData) })
    }

    fun onScreenShown() {
        OnboardingUtil.setLauncherChecksPassed(true)

        Analytics.trackAppData()

        MainSupport.prepare()

        // Usage is tracked on both show and hide, so each visibility change refreshes it.
        trackUsage(Service.getServiceId())

        // -------------------------------------------------------------------------
        // Multi-Service one-time profile load
        // -------------------------------------------------------------------------
        if (MyAccountAuth.isLoggedIn() && MultiServiceUtil.isEnabled()) {
            // The enabled flag is cleared right after subscribing, so later onScreenShown calls
            // skip the profile load until something enables it again.
            subscribeAccountProfile()
            MultiServiceUtil.setEnabled(false)
        }
    }

    fun onScreenHidden() {
        trackUsage(Service.getServiceId())
        // Runs after the usage request whenever the screen is hidden.
        PeriodicSyncSetup.enableSyncDefaults()
    }
}
