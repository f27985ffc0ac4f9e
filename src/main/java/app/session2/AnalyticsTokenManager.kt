/*
 * Picks an analytics token for the customer's service and publishes it to TokenManager as the
 * analytics id. Per-service tokens are kept as JSON in the current user's data. getAnalyticsToken
 * tries the token for CustomerCache's service id first, then the token for the first service in
 * ProfileCache's multi-service profile. If neither gives a non-empty token, it starts a network
 * fetch and still returns what it found. The fetch callback saves the returned "tokens" map and
 * repeats the same lookup, so fetched tokens reach TokenManager only after the call has returned.
 */
package app.session2

import app.logging.Logger
import app.request.ObservableModel
import app.session.AppSession
import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.common.auth.CustomerCache
import au.com.velnelor.express.common.auth.TokenManager
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.common.retrofit.Factory
import au.com.velnelor.express.general.util.TextFormatter
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceCategory
import au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlin.jvm.JvmStatic
import reflect.GsonTypeToken
import retrofit2.Call

object AnalyticsTokenManager {

    /**
     * Sorts by category rank first and then by service id as a plain string, so two MOBILE_SERVICE
     * entries (both rank 0) are ordered by comparing their ids character by character.
     */
    private val linkedServiceComparator = Comparator<LinkedService> { lhs, rhs ->
        lhs.serviceCategory.rank.compareTo(rhs.serviceCategory.rank)
            .takeIf { it != 0 }
            ?: lhs.serviceId.compareTo(rhs.serviceId)
    }


    @JvmStatic
    fun fetchAnalyticsTokens(analyticsTokenService: Call<Map<String, Map<String, String>>>) {
        Factory.subscribe(analyticsTokenService, object :
            ObservableModel<Map<String, Map<String, String>>>() {
            override fun onError(throwable: Throwable) {
                Logger.logException(throwable)
            }

            override fun onSuccess(response: Map<String, Map<String, String>>) {
                // Saving has to come first, because the lookup on the next line reads the tokens
                // back from stored user data, not from this response.
                saveAnalyticsTokens(response["tokens"])
                TokenManager.setAnalyticsId(CustomerCache.getServiceId()?.let(::getAnalyticsTokenForService) ?: getPrimaryAnalyticsToken())
            }
        })
    }

    /**
     * Lower ranks sort earlier in linkedServiceComparator, and a null category gets 12 so it sorts
     * after every named category.
     */
    private val ServiceCategory?.rank: Int
        get() = when (this) {
            ServiceCategory.MOBILE_SERVICE -> 0
            ServiceCategory.SIM_CARD -> 1
            ServiceCategory.FIXED_LINE -> 2
            ServiceCategory.MOBILE_BROADBAND -> 3
            ServiceCategory.HOME_WIRELESS_BROADBAND -> 4
            ServiceCategory.BROADBAND -> 5
            ServiceCategory.EMAIL -> 6
            ServiceCategory.FETCH_TV -> 7
            ServiceCategory.EQUIPMENT -> 8
            ServiceCategory.UNKNOWN -> 9
            ServiceCategory.FIVE_G_WIRELESS_BROADBAND -> 10
            ServiceCategory.LOOP -> 11
            null -> 12
        }

    private fun getPrimaryAnalyticsToken(): String? =
        findFirstServiceId()?.let(::getAnalyticsTokenForService)

    /**
     * With billing accounts present, it takes the account whose id sorts lowest, then the
     * highest-ranked service in that account. Otherwise it uses the prepaid services. It returns
     * null when there is no profile or both collections are empty.
     */
    private fun findFirstServiceId(): String? {
        val profile = ProfileCache.multiServiceProfile
        return if (profile != null && profile.linkedAccounts.linkedBillingAccounts.isNotEmpty()) {
            profile.linkedAccounts.linkedBillingAccounts
                .toSortedMap(compareBillingAccountIds)
                .values
                .firstOrNull()
                ?.sortedWith(linkedServiceComparator)
                ?.firstOrNull()
                ?.serviceId
        } else {
            profile?.takeIf { it.prepaidServices.isNotEmpty() }
                ?.prepaidServices
                ?.sortedWith(linkedServiceComparator)
                ?.firstOrNull()
                ?.serviceId
        }
    }

    /**
     * Plain string order, so an account id "10" sorts before "9".
     */
    private val compareBillingAccountIds = Comparator<String> { lhs, rhs -> lhs.compareTo(rhs) }

    @JvmStatic
    fun getAnalyticsToken(): String? {
        var token = CustomerCache.getServiceId()?.let(::getAnalyticsTokenForService)
        if (token == null) {
            token = getPrimaryAnalyticsToken()
        }

        // An empty token triggers a fetch just as null does. Logged-in users get account-level
        // tokens; without a configured app id the service-level tokens for the active service are
        // fetched; otherwise the tokens are fetched by app id.
        if (token.isNullOrEmpty()) {
            fetchAnalyticsTokens(when {
                MyAccountAuth.isLoggedIn() ->
                    Factory.getAnalyticService().getAnalyticTokensAccountLevel()
                AppSession.getConfigProvider().analyticsAppId().isNullOrBlank() ->
                    Factory.getAnalyticService().getAnalyticTokensServiceLevel(AppSession.getConfigProvider().activeServiceId())
                else ->
                    Factory.getAnalyticService().getAnalyticsTokenByAppId(
                        AppSession.getConfigProvider().activeServiceId(),
                        AppSession.getConfigProvider().analyticsAppId()
                    )
            })
        }

        // This is the value found before any fetch, so it can be null or empty; tokens from the
        // fetch are applied only through the onSuccess callback.
        return token
    }

    @JvmStatic
    fun getAnalyticsTokenForService(serviceId: String?): String? {
        // The stored JSON is parsed again on every call, and entries are looked up by the
        // international-number form of the id; a null service id returns null without reading
        // stored data.
        return serviceId?.let { s ->
            val tokens = Gson()
                .fromJson<Map<String, String>?>(
                    Auth.getCurrentUserData(Auth.Key.MULTI_SERVICE_ANALYTIC_TOKENS),
                    object : GsonTypeToken<Map<String, String>>() {}.getType()
                )

            tokens?.get(TextFormatter.toInternationalNumber(s))
        }
    }

    @JvmStatic
    fun saveAnalyticsTokens(analyticsTokens: Map<String, String>?) {
        // A null map is passed through as null instead of being serialized.
        Auth.setCurrentUserData(
            Auth.Key.MULTI_SERVICE_ANALYTIC_TOKENS,
            analyticsTokens?.let { GsonBuilder().create().toJson(it) }
        )
    }
}
